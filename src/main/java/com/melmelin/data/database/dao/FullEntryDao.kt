/*
 * Combines the entry-related DAOs to store a complete entry in one transaction. It writes
 * children, pets, comments and emotions, then the entry, then reconciles the pet and child tags,
 * and finally writes comment replies. The public insertFullEntry reports success with the entry's
 * updatedAt and failure with -1.
 */
package com.melmelin.data.database.dao

import androidx.room.Dao
import androidx.room.Transaction
import com.melmelin.data.database.types.FullEntry

@Dao
interface FullEntryDao : ChildDao, PetDao, EntryDao, EmotionDao, CommentDao,
    EntryPetTagDao, EntryChildTagDao,  CommentReplyDao, BaseDao {

    /**
     * Returns the entry's updatedAt on success, or -1 if any step throws, including a null entry.
     */
    @Transaction
    suspend fun insertFullEntry(entry: FullEntry?) = insertEntryAndReturnLatestUpdated(entry)

    // DAO for transactional creation of all objects
    @Transaction
    suspend fun insertFullEntryTransaction(fullEntryResponse: FullEntry) {
        // The related rows are written before the entry and its tag links.
        insertChildren(fullEntryResponse.children)
        insertPets(fullEntryResponse.pets)
        insertComments(fullEntryResponse.comments)
        insertEmotions(fullEntryResponse.emotions)
        insertEntry(fullEntryResponse.entry!!)
        // New tags are inserted before the cleanup, so the cleanup keeps exactly the current set;
        // for example, old {1,2} and new {2,3} end as {2,3}.
        insertPetTags(fullEntryResponse.entryPetTags)
        clearUnusedPetTags(fullEntryResponse.entryPetTags.map{it.petId}, fullEntryResponse.entry!!.entryId)
        insertChildTags(fullEntryResponse.entryChildTags)
        // Same insert-then-prune order for child tags.
        clearUnusedChildTags(fullEntryResponse.entryChildTags.map{it.childId}, fullEntryResponse.entry!!.entryId)
        insertCommentsReplies(fullEntryResponse.commentReplies)
    }

    // wrapper to return the "updatedAt" timestamp on success
    private suspend fun insertEntryAndReturnLatestUpdated(entry: FullEntry?): Long {
        // The exception is swallowed so the caller only sees -1, and the transaction is rolled
        // back by Room.
        return try {
            insertFullEntryTransaction(entry!!)
            entry.entry!!.updatedAt
        } catch (e: Exception) { // exception if add new entry fails
            -1
        }
    }
}
