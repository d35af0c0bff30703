/*
 * Reads and writes entry rows by hand for Room. List reads go through query, which binds Boolean
 * arguments as 1 or 0 and maps each cursor row with one of the Cursor converters. entriesData then
 * adds each entry's relations through further queries. Suspend reads run through io
 * (CoroutinesRoom.execute) and Flow reads through flow, which watches exactly the tables passed
 * in, namely RELATION_TABLES wherever relations are loaded. The paging source binds a
 * RoomSQLiteQuery by position and converts rows with entry(). The single write is raw INSERT OR
 * REPLACE SQL inside a transaction.
 */
package com.melmelin.data.database.dao

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.query as roomQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import com.melmelin.data.database.enumDatabaseTypes.AttachmentType
import com.melmelin.data.database.enumDatabaseTypes.EmailFrequencyOnNewEvent
import com.melmelin.data.database.enumDatabaseTypes.EntryType
import com.melmelin.data.database.enumDatabaseTypes.GenderType
import com.melmelin.data.database.enumDatabaseTypes.PetSize
import com.melmelin.data.database.enumDatabaseTypes.PetType
import com.melmelin.data.database.enumDatabaseTypes.RelationshipType
import com.melmelin.data.database.enumDatabaseTypes.SexType
import com.melmelin.data.database.relations.CommentAndRepliesEntity
import com.melmelin.data.database.relations.CommentReplyWithUserEntity
import com.melmelin.data.database.relations.CommentWithUserEntity
import com.melmelin.data.database.relations.EntryDataEntity
import com.melmelin.data.database.tables.ChildEntity
import com.melmelin.data.database.tables.CommentEntity
import com.melmelin.data.database.tables.CommentReplyEntity
import com.melmelin.data.database.tables.EmotionEntity
import com.melmelin.data.database.tables.EntryEntity
import com.melmelin.data.database.tables.FollowerEntity
import com.melmelin.data.database.tables.PetEntity
import com.melmelin.domain.model.Avatars
import com.melmelin.domain.model.Blob
import com.melmelin.domain.model.EmotionType
import com.melmelin.feature.memory.calendar.CalendarEntry
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for the entry table. Entry rows come with their relations (author as follower of the
 * journal, comments with replies and their authors, emotions, tagged children and pets), loaded
 * with one query per relation. Deleted entries are left out of every list; private entries only
 * when showPrivate is false. Flow reads re-run when any of the tables they read changes.
 */
@Suppress("ClassName")
class EntryDao_Impl(private val __db: RoomDatabase) : EntryDao {

    /**
     * Holds one placeholder for the showPrivate flag: bound as 1 it lets every non-deleted row
     * through; bound as 0 only rows with privateMode NULL or 0 pass. Callers must pass the flag at
     * the position where this fragment sits in their SQL; in searchEntries, for example, it comes
     * after journalId and before the caption pattern.
     */
    private val visible = "deleted = 0 AND (? = 1 OR privateMode IS NULL OR privateMode = 0)"

    /**
     * Methods that filter only on deleted = 0 here, such as getMonthlyEntries and
     * getFlashbackEntries, include private entries whatever the caller shows.
     */
    override fun getPagingTimelineEntries(journalId: Long, showPrivate: Boolean): PagingSource<Int, EntryEntity> {
        val statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM entry WHERE entryJournalId = ? AND $visible ORDER BY date DESC, sortOrder ASC", 2
        )
        // Position 1 is the journal, position 2 the visible flag; the statement declares exactly
        // two arguments.
        statement.bindLong(1, journalId)
        statement.bindLong(2, if (showPrivate) 1 else 0)
        // LimitOffsetPagingSource watches the entry table and pages the bound statement;
        // convertRows maps only entry columns, without relations.
        return object : LimitOffsetPagingSource<EntryEntity>(statement, __db, "entry") {
            override fun convertRows(cursor: Cursor): List<EntryEntity> = cursor.all { entry() }
        }
    }

    /**
     * The pattern is yearMonth followed by %, so any stored date string that starts with yearMonth
     * matches; the result is read once and not observed.
     */
    override suspend fun getMonthlyEntries(journalId: Long, yearMonth: String): List<EntryDataEntity> = io {
        entriesData("SELECT * FROM entry WHERE entryJournalId = ? AND deleted = 0 AND date LIKE ? ORDER BY date, sortOrder",
            journalId, "$yearMonth%")
    }

    /**
     * Only entry is watched; each row is reduced to its id, date, thumbnail and attachment fields.
     */
    override fun getEntriesForMemories(journalId: Long, showPrivate: Boolean): Flow<List<CalendarEntry>> = flow("entry") {
        query("SELECT * FROM entry WHERE entryJournalId = ? AND $visible ORDER BY date DESC, sortOrder ASC",
            journalId, showPrivate) {
            val entry = entry()
            CalendarEntry(entry.entryId, entry.date, entry.blob.thumbnail, entry.tempAttachment,
                entry.attachmentType, entry.attachmentEncoded)
        }
    }

    /**
     * The date is matched as an exact string, and results follow sortOrder only.
     */
    override fun getEntriesForDate(journalId: Long, date: String, showPrivate: Boolean): Flow<List<EntryDataEntity>> =
        flow(*RELATION_TABLES) {
            entriesData("SELECT * FROM entry WHERE entryJournalId = ? AND date = ? AND $visible ORDER BY sortOrder",
                journalId, date, showPrivate)
        }

    /**
     * Each id gets its own placeholder and the flag goes last, because the visible fragment
     * follows the IN list: ids [5, 9] give "IN (?,?)" with arguments 5, 9, flag.
     */
    override fun getEntriesForIds(entryIds: List<Long>, showPrivate: Boolean): Flow<List<EntryDataEntity>> =
        flow(*RELATION_TABLES) {
            entriesData("SELECT * FROM entry WHERE entryId IN (${marks(entryIds)}) AND $visible ORDER BY date DESC, sortOrder",
                *entryIds.toTypedArray(), showPrivate)
        }

    /**
     * Removes the row itself rather than setting deleted.
     */
    override suspend fun deleteEntry(entryId: Long?) {
        io(inTransaction = true) {
            __db.openHelper.writableDatabase.execSQL("DELETE FROM entry WHERE entryId = ?", arrayOf(entryId))
        }
    }

    /**
     * No deleted or private filter applies; a null entryId binds NULL, and "entryId = NULL"
     * matches no row in SQL, so the result is null.
     */
    override suspend fun getEntry(entryId: Long?): EntryDataEntity? = io {
        entriesData("SELECT * FROM entry WHERE entryId = ?", entryId).firstOrNull()
    }

    /**
     * Includes entries created at or before the cutoff, newest by dateMillis first.
     */
    override fun getFlashbackEntries(journalId: Long, oldestEntryCreatedAt: Long): Flow<List<EntryEntity>> = flow("entry") {
        query("SELECT * FROM entry WHERE entryJournalId = ? AND deleted = 0 AND createdAt <= ? ORDER BY dateMillis DESC",
            journalId, oldestEntryCreatedAt) { entry() }
    }

    /**
     * SQLite picks the row with RANDOM(); the result is null when no entry qualifies.
     */
    override suspend fun getRandomFlashbackEntry(journalId: Long, oldestEntryCreatedAt: Long): EntryEntity? = io {
        query("SELECT * FROM entry WHERE entryJournalId = ? AND deleted = 0 AND createdAt <= ? ORDER BY RANDOM() LIMIT 1",
            journalId, oldestEntryCreatedAt) { entry() }.firstOrNull()
    }

    /**
     * Deleted entries are skipped but private ones are kept; order is whatever SQLite returns.
     */
    override suspend fun getEntriesByIds(entryIds: List<Long>): List<EntryDataEntity> = io {
        entriesData("SELECT * FROM entry WHERE entryId IN (${marks(entryIds)}) AND deleted = 0", *entryIds.toTypedArray())
    }

    /**
     * Nullable flags stay NULL instead of becoming 0, enums are stored by name, and the blob
     * fields fill the blob* columns. OR REPLACE replaces any row with the same entryId. The
     * returned value is the entryId that was passed in, not a rowid read back from the database.
     */
    override suspend fun insertEntry(entry: EntryEntity): Long = io(inTransaction = true) {
        val db = __db.openHelper.writableDatabase
        db.execSQL(
            "INSERT OR REPLACE INTO `entry` (`entryId`,`entryJournalId`,`entryUserId`,`caption`,`date`,`dateMillis`,`deleted`,`privateMode`,`entryType`,`createdAt`,`updatedAt`,`attachmentUrl`,`tempAttachment`,`attachmentType`,`attachmentEncoded`,`attachmentEncodingFailed`,`sortOrder`,`pinnedTimestamp`,`bloboriginal`,`bloboriginal2`,`blobthumbnail`,`blobsmall`,`blobsmall2`,`blobmedium`,`bloblarge`,`blobphotobookSize`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
            arrayOf(entry.entryId, entry.entryJournalId, entry.entryUserId, entry.caption, entry.date, entry.dateMillis,
                entry.deleted.bit(), entry.privateMode?.bit(), entry.entryType.name, entry.createdAt, entry.updatedAt,
                entry.attachmentUrl, entry.tempAttachment, entry.attachmentType?.name, entry.attachmentEncoded?.bit(),
                entry.attachmentEncodingFailed?.bit(), entry.sortOrder, entry.pinnedTimestamp, entry.blob.original,
                entry.blob.original2, entry.blob.thumbnail, entry.blob.small, entry.blob.small2, entry.blob.medium,
                entry.blob.large, entry.blob.photobookSize)
        )
        entry.entryId
    }

    /**
     * MAX over no rows still returns one row holding NULL, so long(0) gives null; deleted entries
     * count toward the maximum.
     */
    override fun getLastUpdatedTimestamp(journalId: Long): Flow<Long?> = flow("entry") {
        query("SELECT MAX(updatedAt) FROM entry WHERE entryJournalId = ?", journalId) { long(0) }.firstOrNull()
    }

    /**
     * albumId is bound first because its placeholder sits in the join condition before the IN
     * list. Entries with no tagEntry row in that album get a NULL sortOrder, which SQLite sorts
     * ahead of others in ascending order. tagEntry is watched too.
     */
    override fun getAlbumSortedEntries(entryIds: List<Long>, albumId: Long): Flow<List<EntryDataEntity>> =
        flow(*RELATION_TABLES, "tagEntry") {
            entriesData("SELECT entry.* FROM entry LEFT JOIN tagEntry ON tagEntry.entryId = entry.entryId AND tagEntry.albumId = ? " +
                "WHERE entry.entryId IN (${marks(entryIds)}) AND entry.deleted = 0 ORDER BY tagEntry.sortOrder",
                albumId, *entryIds.toTypedArray())
        }

    /**
     * Only entries with a positive pinnedTimestamp appear, newest pin first.
     */
    override suspend fun getFavoriteEntries(journalId: Long): List<EntryDataEntity>? = io {
        entriesData("SELECT * FROM entry WHERE entryJournalId = ? AND deleted = 0 AND pinnedTimestamp IS NOT NULL " +
            "AND pinnedTimestamp > 0 ORDER BY pinnedTimestamp DESC", journalId)
    }

    /**
     * Arguments follow the placeholders: journalId, the visible flag, the %query% pattern, then
     * beanId three times. A null beanId switches the tag test off. Otherwise an entry matches if
     * it is tagged with a child or a pet whose id equals beanId.
     */
    override suspend fun searchEntries(journalId: Long, showPrivate: Boolean, query: String, beanId: Long?): List<EntryDataEntity> = io {
        entriesData("SELECT * FROM entry WHERE entryJournalId = ? AND $visible AND caption LIKE ? " +
            "AND (? IS NULL OR entryId IN (SELECT childEntryId FROM entry_child_tag WHERE childId = ?) " +
            "OR entryId IN (SELECT petEntryId FROM entry_pet_tag WHERE petId = ?)) ORDER BY date DESC, sortOrder",
            journalId, showPrivate, "%$query%", beanId, beanId, beanId)
    }

    /**
     * Not limited to one journal; BETWEEN includes both ends.
     */
    override fun getEntriesForTimePeriod(startTime: Long, endTime: Long, showPrivate: Boolean): Flow<List<EntryDataEntity>> =
        flow(*RELATION_TABLES) {
            entriesData("SELECT * FROM entry WHERE dateMillis BETWEEN ? AND ? AND $visible ORDER BY dateMillis, sortOrder",
                startTime, endTime, showPrivate)
        }

    /**
     * Both day bounds are inclusive, and private entries are included.
     */
    override fun getLastMonthEntries(journalId: Long, firstDayMillis: Long, lastDayMillis: Long): Flow<List<EntryEntity>> =
        flow("entry") {
            query("SELECT * FROM entry WHERE entryJournalId = ? AND deleted = 0 AND dateMillis BETWEEN ? AND ? " +
                "ORDER BY dateMillis, sortOrder", journalId, firstDayMillis, lastDayMillis) { entry() }
        }

    /**
     * Takes entries strictly before the timestamp, newest first.
     */
    override suspend fun getSurpriseFlashbacks(journalId: Long, lastMonthTimestamp: Long): List<EntryDataEntity> = io {
        entriesData("SELECT * FROM entry WHERE entryJournalId = ? AND deleted = 0 AND dateMillis < ? ORDER BY dateMillis DESC",
            journalId, lastMonthTimestamp)
    }

    /**
     * allowPrivate fills the visible placeholder; entries are oldest first.
     */
    override suspend fun getSlideshowEntries(journalId: Long, allowPrivate: Boolean): List<EntryDataEntity> = io {
        entriesData("SELECT * FROM entry WHERE entryJournalId = ? AND $visible ORDER BY dateMillis, sortOrder",
            journalId, allowPrivate)
    }

    /**
     * A null userId keeps all authors; otherwise that user's own entries are left out. LIMIT is
     * bound as an argument.
     */
    override fun getRecentEntries(userId: Long?, journalId: Long, minDate: Long, limit: Int): Flow<List<EntryDataEntity>> =
        flow(*RELATION_TABLES) {
            entriesData("SELECT * FROM entry WHERE entryJournalId = ? AND deleted = 0 AND createdAt >= ? " +
                "AND (? IS NULL OR entryUserId != ?) ORDER BY createdAt DESC LIMIT ?",
                journalId, minDate, userId, userId, limit)
        }

    /**
     * COUNT always returns exactly one row, so first() has a value even for an empty journal.
     */
    override fun getEntryCount(journalId: Long): Flow<Int> = flow("entry") {
        query("SELECT COUNT(*) FROM entry WHERE entryJournalId = ? AND deleted = 0", journalId) { getInt(0) }.first()
    }

    private suspend fun <R> io(inTransaction: Boolean = false, body: () -> R): R =
        CoroutinesRoom.execute(__db, inTransaction, Callable { body() })

    private fun <R> flow(vararg tables: String, body: () -> R): Flow<R> =
        CoroutinesRoom.createFlow(__db, false, arrayOf(*tables), Callable { body() })

    private fun marks(ids: List<Long>) = ids.joinToString(",") { "?" }

    /**
     * Booleans become 1 or 0 so they compare with the stored integers and with the "? = 1" test in
     * visible; other values are bound as given, and the cursor is closed by use.
     */
    private fun <T> query(sql: String, vararg args: Any?, row: Cursor.() -> T): List<T> =
        roomQuery(__db, SimpleSQLiteQuery(sql, args.map { if (it is Boolean) it.bit() else it }.toTypedArray()), false, null)
            .use { it.all(row) }

    /**
     * The cursor starts before the first row, so moveToNext visits each row once.
     */
    private fun <T> Cursor.all(row: Cursor.() -> T): List<T> {
        val list = ArrayList<T>(count)
        while (moveToNext()) list.add(row())
        return list
    }

    /** Entry rows of the query with all their relations. */
    private fun entriesData(sql: String, vararg args: Any?): List<EntryDataEntity> =
        query(sql, *args) { entry() }.map { entry ->
            val id = entry.entryId
            // Each entry costs several more queries: its author, its comments, and for each
            // comment its author and its replies, with each reply's author. Emotions, children and
            // pets take one query each. All of them run inside the caller's io or flow Callable.
            // Comments and replies drop deleted rows and are ordered by createdAt, while emotions
            // are not filtered on deleted.
            EntryDataEntity(
                entry = entry,
                follower = follower(entry.entryUserId, entry.entryJournalId),
                comments = query("SELECT * FROM comment WHERE commentEntryId = ? AND deleted = 0 ORDER BY createdAt", id) { comment() }
                    .map { comment ->
                        CommentAndRepliesEntity(
                            comment = CommentWithUserEntity(comment, follower(comment.commentUserId, entry.entryJournalId), entry),
                            replies = query("SELECT * FROM comment_reply WHERE commentReplyParentId = ? AND deleted = 0 ORDER BY createdAt",
                                comment.commentId) { reply() }
                                .map { CommentReplyWithUserEntity(it, follower(it.commentUserId, entry.entryJournalId)) }
                        )
                    },
                emotions = query("SELECT * FROM emotion WHERE emotionEntryId = ?", id) { emotion() },
                children = query("SELECT child.* FROM child JOIN entry_child_tag ON child.childId = entry_child_tag.childId " +
                    "WHERE childEntryId = ?", id) { child() },
                pets = query("SELECT pet.* FROM pet JOIN entry_pet_tag ON pet.petId = entry_pet_tag.petId WHERE petEntryId = ?", id) { pet() }
            )
        }

    /**
     * An author is looked up as a follower of the entry's journal, so the result is null when that
     * user has no follower row there.
     */
    private fun follower(userId: Long, journalId: Long): FollowerEntity? =
        query("SELECT * FROM follower WHERE followerUserId = ? AND followerJournalId = ? LIMIT 1", userId, journalId) { follower() }
            .firstOrNull()

    /**
     * Each lookup throws if the column is absent from the result and maps SQL NULL to null; the
     * index form serves unnamed aggregate columns.
     */
    private fun Cursor.str(name: String): String? = getColumnIndexOrThrow(name).let { if (isNull(it)) null else getString(it) }
    private fun Cursor.long(name: String): Long? = getColumnIndexOrThrow(name).let { if (isNull(it)) null else getLong(it) }
    private fun Cursor.long(index: Int): Long? = if (isNull(index)) null else getLong(index)
    /**
     * Any nonzero value reads as true.
     */
    private fun Cursor.bool(name: String): Boolean? = long(name)?.let { it != 0L }
    private fun Boolean.bit(): Int = if (this) 1 else 0

    /**
     * Same rule as for children: null only when all four columns are NULL, otherwise missing sizes
     * become empty strings.
     */
    private fun Cursor.avatars(): Avatars? {
        val large = str("avatarlarge"); val medium = str("avatarmedium")
        val original = str("avataroriginal"); val small = str("avatarsmall")
        return if (large == null && medium == null && original == null && small == null) null
        else Avatars(large.orEmpty(), medium.orEmpty(), original.orEmpty(), small.orEmpty())
    }

    /**
     * entryId, entryJournalId, entryUserId and entryType must be non-null or !! throws. An unknown
     * enum name makes enumValueOf throw, and missing times and dateMillis default to 0.
     */
    private fun Cursor.entry() = EntryEntity(
        entryId = long("entryId")!!, entryJournalId = long("entryJournalId")!!, entryUserId = long("entryUserId")!!,
        caption = str("caption"), date = str("date"), dateMillis = long("dateMillis") ?: 0L,
        blob = Blob(str("bloboriginal"), str("bloboriginal2"), str("blobthumbnail"), str("blobsmall"), str("blobsmall2"),
            str("blobmedium"), str("bloblarge"), str("blobphotobookSize")),
        deleted = bool("deleted") ?: false, privateMode = bool("privateMode"),
        entryType = enumValueOf<EntryType>(str("entryType")!!), createdAt = long("createdAt") ?: 0L,
        updatedAt = long("updatedAt") ?: 0L, attachmentUrl = str("attachmentUrl"), tempAttachment = str("tempAttachment"),
        attachmentType = str("attachmentType")?.let { enumValueOf<AttachmentType>(it) },
        attachmentEncoded = bool("attachmentEncoded"), attachmentEncodingFailed = bool("attachmentEncodingFailed"),
        sortOrder = long("sortOrder"), pinnedTimestamp = long("pinnedTimestamp")
    )

    /**
     * Permission flags default to false and sortOrder to 0; sortOrder is narrowed from Long to
     * Int.
     */
    private fun Cursor.follower() = FollowerEntity(
        followerId = long("followerId")!!, followerUserId = long("followerUserId")!!,
        followerJournalId = long("followerJournalId")!!, firstName = str("firstName"), lastName = str("lastName"),
        emailAddress = str("emailAddress"), avatar = avatars(),
        relationship = str("relationship")?.let { enumValueOf<RelationshipType>(it) },
        relationshipLabel = str("relationshipLabel"), coowner = bool("coowner") ?: false,
        viewEntries = bool("viewEntries") ?: false, addEntries = bool("addEntries") ?: false,
        viewMilestones = bool("viewMilestones") ?: false, sortOrder = long("sortOrder")?.toInt() ?: 0,
        editMilestones = bool("editMilestones") ?: false, sendFlashback = bool("sendFlashback") ?: false,
        timestamp = long("timestamp") ?: 0L,
        emailFrequencyOnNewEvent = str("emailFrequencyOnNewEvent")?.let { enumValueOf<EmailFrequencyOnNewEvent>(it) }
    )

    /**
     * A missing commentUserId becomes 0, which then looks up a follower with user id 0.
     */
    private fun Cursor.comment() = CommentEntity(
        commentId = long("commentId")!!, commentEntryId = long("commentEntryId")!!, details = str("details"),
        repliesCount = long("repliesCount")?.toInt() ?: 0, deleted = bool("deleted") ?: false,
        createdAt = long("createdAt") ?: 0L, updatedAt = long("updatedAt") ?: 0L, commentUserId = long("commentUserId") ?: 0L
    )

    private fun Cursor.reply() = CommentReplyEntity(
        commentReplyId = long("commentReplyId")!!, commentReplyParentId = long("commentReplyParentId")!!,
        details = str("details"), deleted = bool("deleted") ?: false, createdAt = long("createdAt") ?: 0L,
        updatedAt = long("updatedAt") ?: 0L, commentUserId = long("commentUserId") ?: 0L
    )

    /**
     * type is null only when both name and label are NULL; if one is present, an EmotionType is
     * built with the other possibly null.
     */
    private fun Cursor.emotion() = EmotionEntity(
        emotionId = long("emotionId")!!,
        type = if (str("name") == null && str("label") == null) null
            else EmotionType(str("name"), str("label"), str("unicode"), str("url"), str("backgroundColor")),
        deleted = bool("deleted") ?: false, emotionEntryId = long("emotionEntryId")!!,
        emotionUserId = long("emotionUserId") ?: 0L, createdAt = long("createdAt") ?: 0L, updatedAt = long("updatedAt") ?: 0L
    )

    /**
     * Reads the child.* columns of the join in entriesData, with the same NULL handling as the
     * child table's own mapper.
     */
    private fun Cursor.child() = ChildEntity(
        childId = long("childId")!!, firstName = str("firstName"), lastName = str("lastName"), fullName = str("fullName"),
        gender = str("gender")?.let { GenderType.toGenderType(it) }, dob = str("dob"), relationship = str("relationship"),
        bio = str("bio"), avatars = avatars(), deleted = bool("deleted"), childJournalId = long("childJournalId"),
        createdAt = long("createdAt"), updatedAt = long("updatedAt")
    )

    /**
     * Species, size and sex are stored by enum name; an unknown name makes enumValueOf throw.
     */
    private fun Cursor.pet() = PetEntity(
        petId = long("petId")!!, name = str("name"), breed = str("breed"),
        species = str("species")?.let { enumValueOf<PetType>(it) }, adopt = str("adopt"),
        size = str("size")?.let { enumValueOf<PetSize>(it) }, sex = str("sex")?.let { enumValueOf<SexType>(it) },
        deleted = bool("deleted"), birthday = str("birthday"), avatars = avatars(), petJournalId = long("petJournalId"),
        createdAt = long("createdAt"), updatedAt = long("updatedAt")
    )

    companion object {
        // Lists every table that entriesData reads, so relation-loading flows re-emit when any of
        // these tables changes.
        private val RELATION_TABLES =
            arrayOf("entry", "follower", "comment", "comment_reply", "emotion", "child", "entry_child_tag", "pet", "entry_pet_tag")

        // Lists no type converters, since every conversion is done by hand in this class.
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
