/*
 * Manages the followers and invitees of a journal. Local reads return nullable lists, or Flows of
 * Follower and Invitee. Remote create, update, delete and fetch calls return responses wrapped in
 * Resource. Followers and invitees have matching delete and update calls, and both updates take an
 * UpdateFollowerPayload.
 */
package com.melmelin.domain.repository

import com.melmelin.data.database.tables.FollowerEntity
import com.melmelin.data.database.tables.InviteeEntity
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.model.GetInviteeResponse
import com.melmelin.data.network.payload.InviteFollowerPayload
import com.melmelin.data.network.payload.UpdateFollowerPayload
import com.melmelin.data.network.response.GenericPostResponse
import com.melmelin.data.network.response.InviteFollowerResponse
import com.melmelin.domain.model.Follower
import com.melmelin.domain.model.Invitee
import kotlinx.coroutines.flow.Flow

interface FollowerRepository : BaseRepository {

    suspend fun getFollowers(): List<Follower>?

    fun getFollowersFlow(): Flow<List<Follower>?>

    fun getJournalFollowersFlow(journalId: Long): Flow<List<Follower>?>

    fun getJournalInviteesFlow(journalId: Long): Flow<List<Invitee>?>

    /**
     * Looks up one follower by id within the journal; the Flow emits null when there is no match.
     */
    fun getJournalFollowerById(journalId: Long, id: Long): Flow<Follower?>


    /**
     * Both the list and its elements are nullable, so callers must check each level.
     */
    suspend fun getJournalFollowersWithoutUserId(journalId: Long, userId: Long): List<Follower?>?

    suspend fun createNewInvitee(
        journalId: Long,
        body: InviteFollowerPayload
    ): Resource<InviteFollowerResponse>

    suspend fun deleteFollower(journalId: Long, followerId: Long): Resource<GenericPostResponse>

    suspend fun deleteInvitee(journalId: Long, inviteeId: Long): Resource<GenericPostResponse>

    suspend fun getInvitees(journalId: Long): Resource<GetInviteeResponse>

    /**
     * Returns the updated FollowerEntity. updateInvitee takes the same payload type but returns an
     * InviteeEntity.
     */
    suspend fun updateFollower(
        journalId: Long,
        followerId: Long,
        body: UpdateFollowerPayload
    ): Resource<FollowerEntity>

    suspend fun updateInvitee(
        journalId: Long,
        inviteeId: Long,
        body: UpdateFollowerPayload
    ): Resource<InviteeEntity>

    /**
     * Both permission Flows, here and in getHasAddEntries, emit a nullable Boolean, so null is a
     * third state apart from true and false.
     */
    fun getIsCoOwner(journalId: Long, userId: Long): Flow<Boolean?>

    fun getHasAddEntries(journalId: Long, userId: Long): Flow<Boolean?>

    /**
     * The ids are looked up within journalId, and the emitted list may be null.
     */
    fun getFollowersByIds(journalId: Long, ids: List<Long>): Flow<List<Follower>?>
}
