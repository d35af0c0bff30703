/*
 * Room DAO for the table that links entries to pets. It reads the pet ids tagged on an entry, adds
 * tag rows and removes tags that are no longer wanted. Callers such as FullEntryDao insert the new
 * tags first and then clear the leftovers.
 */
package com.melmelin.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melmelin.data.database.associativetables.EntryPetTag
import kotlinx.coroutines.flow.Flow

@Dao
interface EntryPetTagDao: BaseDao {

    /**
     * Emits the pet ids for one entry, and emits again whenever the tag table changes.
     */
    @Query("SELECT petId FROM entry_pet_tag_table WHERE entryId =:petEntryId")
    fun getPetTagsForEntryId(petEntryId: Long): Flow<List<Long>>

    /**
     * IGNORE keeps an existing tag row when the same tag is inserted again, so repeated syncs
     * don't fail on duplicates.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertPetTags(petTags: List<EntryPetTag?>): List<Long?>

    /**
     * Deletes this entry's tags whose petId is missing from the list; with an empty list, SQLite
     * treats NOT IN () as true, so every tag of the entry is removed.
     */
    @Query("DELETE FROM entry_pet_tag_table WHERE entryId = :petEntryId AND petId NOT IN (:petTags)")
    suspend fun clearUnusedPetTags(petTags: List<Long>, petEntryId: Long)
}
