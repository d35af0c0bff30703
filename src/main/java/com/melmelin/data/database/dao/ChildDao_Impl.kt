/*
 * Maps rows of the child table to and from ChildEntity by hand: writes build ContentValues through
 * values and putAvatars and go to the writable database inside io, while reads run raw SQL through
 * read and turn each cursor row into an entity with toChildEntity. Suspend methods run their body
 * through io, which is CoroutinesRoom.execute, and Flow methods go through flow. flow always adds
 * entry_child_tag to the tables it watches. getChildrenInEntry is not suspend and calls read
 * directly, so it runs on the caller's thread.
 */
package com.melmelin.data.database.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.util.query as roomQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import com.melmelin.data.database.enumDatabaseTypes.GenderType
import com.melmelin.data.database.tables.ChildEntity
import com.melmelin.data.database.types.UpdateChildEntity
import com.melmelin.domain.model.Avatars
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for the child table, in the shape of the other DAO implementations: insert replaces the
 * row, update is keyed on childId, Flow reads re-run when child (or entry_child_tag) changes.
 * Enums are stored by name; the avatar is the four avatar* columns.
 */
@Suppress("FunctionName", "ClassName")
class ChildDao_Impl(private val __db: RoomDatabase) : ChildDao {

    override fun getChildrenInJournalFlow(journalId: Long): Flow<List<ChildEntity>> =
        flow("child") { read("SELECT * FROM child WHERE childJournalId = ?", journalId) }

    override suspend fun getChildrenInJournal(journalId: Long): List<ChildEntity> =
        io { read("SELECT * FROM child WHERE childJournalId = ?", journalId) }

    /**
     * All inserts share one transaction, and the returned row ids follow the order of the input
     * list.
     */
    override suspend fun insertChildren(children: List<ChildEntity>): List<Long> =
        io(inTransaction = true) { children.map { write(it) } }

    override suspend fun insert(entity: ChildEntity): Long = io(inTransaction = true) { write(entity) }

    /**
     * values(entity) holds every column, including childJournalId and childId itself, so the whole
     * row is overwritten; the result is the count of changed rows, 0 when no row has that childId.
     */
    override suspend fun update(entity: ChildEntity): Int =
        io(inTransaction = true) { update(entity.childId, values(entity)) }

    override suspend fun getChild(childId: Long): ChildEntity? =
        io { read("SELECT * FROM child WHERE childId = ?", childId).firstOrNull() }

    override suspend fun getAllChildren(): List<ChildEntity> = io { read("SELECT * FROM child") }

    override fun getChildrenFlow(): Flow<List<ChildEntity>> = flow("child") { read("SELECT * FROM child") }

    /**
     * Returns only children linked to the entry through entry_child_tag; it selects child.* so
     * toChildEntity finds every column it needs.
     */
    override fun getChildrenInEntry(entryId: Long): List<ChildEntity> = read(
        "SELECT child.* FROM child JOIN entry_child_tag ON child.childId = entry_child_tag.childId WHERE childEntryId = ?",
        entryId
    )

    /**
     * The payload carries no childJournalId, so the stored journal stays as it is; any null field,
     * including a null avatars, is written as SQL NULL and clears that column.
     */
    override suspend fun updateChild(payload: UpdateChildEntity): Int = io(inTransaction = true) {
        update(payload.childId, ContentValues().apply {
            put("childId", payload.childId)
            put("firstName", payload.firstName)
            put("lastName", payload.lastName)
            put("fullName", payload.fullName)
            put("gender", payload.gender?.name)
            put("dob", payload.dob)
            put("relationship", payload.relationship)
            put("bio", payload.bio)
            put("deleted", payload.deleted)
            put("createdAt", payload.createdAt)
            put("updatedAt", payload.updatedAt)
            putAvatars(payload.avatars)
        })
    }

    /**
     * With inTransaction true, Room runs the body inside a database transaction; reads pass false.
     */
    private suspend fun <R> io(inTransaction: Boolean = false, body: () -> R): R =
        CoroutinesRoom.execute(__db, inTransaction, Callable { body() })

    /**
     * Because entry_child_tag is always appended, getChildrenFlow and getChildrenInJournalFlow
     * also re-emit when tags change, even though they do not read that table.
     */
    private fun <R> flow(vararg tables: String, body: () -> R): Flow<R> =
        CoroutinesRoom.createFlow(__db, false, arrayOf(*tables, "entry_child_tag"), Callable { body() })

    /**
     * CONFLICT_REPLACE removes any row that clashes on a unique key such as childId and inserts
     * the new one, so insert also serves as an upsert.
     */
    private fun write(entity: ChildEntity): Long =
        __db.openHelper.writableDatabase.insert("child", SQLiteDatabase.CONFLICT_REPLACE, values(entity))

    /**
     * CONFLICT_ABORT stops the statement on a constraint violation; childId is bound as the single
     * where argument.
     */
    private fun update(childId: Long, values: ContentValues): Int =
        __db.openHelper.writableDatabase.update("child", SQLiteDatabase.CONFLICT_ABORT, values, "childId = ?", arrayOf(childId))

    /**
     * Gender is stored by enum name, and a null gender gives NULL.
     */
    private fun values(entity: ChildEntity) = ContentValues().apply {
        put("childId", entity.childId)
        put("firstName", entity.firstName)
        put("lastName", entity.lastName)
        put("fullName", entity.fullName)
        put("gender", entity.gender?.name)
        put("dob", entity.dob)
        put("relationship", entity.relationship)
        put("bio", entity.bio)
        put("deleted", entity.deleted)
        put("childJournalId", entity.childJournalId)
        put("createdAt", entity.createdAt)
        put("updatedAt", entity.updatedAt)
        putAvatars(entity.avatars)
    }

    /**
     * A null Avatars writes NULL into all four avatar columns.
     */
    private fun ContentValues.putAvatars(avatars: Avatars?) {
        put("avatarlarge", avatars?.large)
        put("avatarmedium", avatars?.medium)
        put("avataroriginal", avatars?.original)
        put("avatarsmall", avatars?.small)
    }

    /**
     * The cursor is closed by use even if a row fails to convert; the list is presized to the row
     * count.
     */
    private fun read(sql: String, vararg args: Any?): List<ChildEntity> =
        roomQuery(__db, SimpleSQLiteQuery(sql, args), false, null).use { cursor ->
            val list = ArrayList<ChildEntity>(cursor.count)
            while (cursor.moveToNext()) list.add(cursor.toChildEntity())
            list
        }

    /**
     * The local helpers turn SQL NULL into Kotlin null; getColumnIndexOrThrow throws when a column
     * is missing from the result, so every query here must select all child columns.
     */
    private fun Cursor.toChildEntity(): ChildEntity {
        fun string(name: String) = getColumnIndexOrThrow(name).let { if (isNull(it)) null else getString(it) }
        fun long(name: String) = getColumnIndexOrThrow(name).let { if (isNull(it)) null else getLong(it) }
        val large = string("avatarlarge")
        val medium = string("avatarmedium")
        val original = string("avataroriginal")
        val small = string("avatarsmall")
        return ChildEntity(
            childId = getLong(getColumnIndexOrThrow("childId")),
            firstName = string("firstName"),
            lastName = string("lastName"),
            fullName = string("fullName"),
            gender = string("gender")?.let { GenderType.toGenderType(it) },
            dob = string("dob"),
            relationship = string("relationship"),
            bio = string("bio"),
            avatars = if (large == null && medium == null && original == null && small == null) null
                else Avatars(large.orEmpty(), medium.orEmpty(), original.orEmpty(), small.orEmpty()),
            deleted = long("deleted")?.let { it != 0L },
            childJournalId = long("childJournalId"),
            createdAt = long("createdAt"),
            updatedAt = long("updatedAt")
        )
    }

    companion object {
        /**
         * Lists no type converters: enums, booleans and avatars are converted by hand in this
         * class.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
