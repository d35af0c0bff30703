/*
 * Room DAO for the rows that link tags, entries and albums in tag_entry_table. Rows are read and
 * deleted by albumId, optionally narrowed by entryId or tagId lists. Inserts and updates use
 * IGNORE, so conflicting rows are left unchanged.
 */
package com.melmelin.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melmelin.data.database.tables.TagEntryEntity

@Dao
interface TagEntryDao : BaseDao {

    /**
     * Lists all tag rows for one album.
     */
    @Query("SELECT * FROM tag_entry_table WHERE albumId = :albumId")
    suspend fun getTagEntriesByAlbumId(albumId: Long): List<TagEntryEntity?>

    /**
     * Not suspend, so it runs on the calling thread and must stay off the main thread.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertNewTagEntry(tagEntry: TagEntryEntity?)

    /**
     * Bulk insert that skips duplicates.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(tagEntries: List<TagEntryEntity?>?)

    /**
     * Lookup by the pair albumId and entryId.
     */
    @Query("SELECT * FROM tag_entry_table WHERE albumId = :albumId AND entryId = :entryId")
    suspend fun getTagByEntryId(albumId: Long, entryId: Long): TagEntryEntity

    /**
     * Returns the album's rows for the listed entries.
     */
    @Query("SELECT * FROM tag_entry_table WHERE albumId = :albumId AND entryId IN (:entryIds)")
    suspend fun getTagEntriesFromEntryIds(
        albumId: Long,
        entryIds: List<Long>
    ): List<TagEntryEntity?>

    /**
     * IGNORE skips an update that would break a uniqueness constraint.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun updateTagEntry(tagEntry: TagEntryEntity?)

    /**
     * Clears the whole table.
     */
    @Query("DELETE FROM tag_entry_table")
    suspend fun deleteAllTagEntries()

    /**
     * Removes every tag of one album.
     */
    @Query("DELETE FROM tag_entry_table WHERE albumId = :albumId")
    suspend fun deleteTagsFromAlbum(albumId: Long)

    /**
     * Removes only the listed tags from the album.
     */
    @Query("DELETE FROM tag_entry_table WHERE albumId = :albumId and tagId IN (:tagList)")
    suspend fun deleteTagsByIdFromAlbum(albumId: Long, tagList: List<Long>)
}
