/*
 * Covers journals locally and remotely. getJournals and the Flow getters read Journal models, and
 * insertJournals writes JournalEntity rows. The calls that return Resource create, update, delete,
 * unfollow or fetch journals, and fetch a journal's followers and invitees.
 */
package com.melmelin.domain.repository

import com.melmelin.data.database.tables.FollowerEntity
import com.melmelin.data.database.tables.InviteeEntity
import com.melmelin.data.database.tables.JournalEntity
import com.melmelin.data.database.types.UpdateJournalEntity
import com.melmelin.data.database.types.UpdateJournalPrefEntity
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.response.GetJournalsResponse
import com.melmelin.data.network.response.RemoveJournalResponse
import com.melmelin.domain.model.Journal
import kotlinx.coroutines.flow.Flow

interface JournalRepository : BaseRepository {

    suspend fun getJournals(): List<Journal>

    fun getJournalsFlow(): Flow<List<Journal>?>
    fun getJournalById(journalId: Long): Flow<Journal?>

    fun getJournalIds(): Flow<List<Long>>
    suspend fun insertJournals(journals: List<JournalEntity>)
    /**
     * deleteJournal and unfollowJournal both return RemoveJournalResponse.
     */
    suspend fun deleteJournal(journalId: Long): Resource<RemoveJournalResponse>
    /**
     * The payload type is also the result type, so the Resource carries an UpdateJournalEntity
     * back. updateJournalPref follows the same pattern.
     */
    suspend fun updateJournal(
        journalId: Long,
        payload: UpdateJournalEntity
    ): Resource<UpdateJournalEntity>

    suspend fun updateJournalPref(payload: UpdateJournalPrefEntity): Resource<UpdateJournalPrefEntity>
    suspend fun unfollowJournal(journalId: Long): Resource<RemoveJournalResponse>
    /**
     * Takes only a name and returns the new JournalEntity inside Resource.
     */
    suspend fun createJournal(journalName: String): Resource<JournalEntity>


    suspend fun getJournalsNetwork(): Resource<GetJournalsResponse>


    /**
     * Returns the follower and invitee entities inside Resource, keyed by journalId.
     */
    suspend fun fetchFollowersAndInsert(journalId: Long) : Resource<List<FollowerEntity>>
    suspend fun fetchInviteeAndInsert(journalId : Long) : Resource<List<InviteeEntity>>
    /**
     * journalId is nullable, and the title Flow may emit null.
     */
    fun getPrimaryJournalTitle(journalId : Long?) : Flow<String?>
}
