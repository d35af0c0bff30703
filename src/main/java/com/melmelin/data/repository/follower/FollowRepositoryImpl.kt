/*
 * Keeps journal followers and invitees in step between the server and the local database. Reads
 * come from the DAOs and are mapped to domain models on the injected IO dispatcher, apart from
 * getInvitees, which calls the server directly. Every change goes to the server first, through the
 * Retrofit APIs. Only after a successful response does the code write the returned entities to the
 * DAOs or delete the matching rows, so local tables change only for requests the server accepted.
 * Failures come back as Resource.Error wrapping a GenericException rather than as thrown
 * exceptions.
 */
package com.melmelin.data.repository.follower

import com.melmelin.data.network.model.toInviteeEntity
import com.melmelin.data.network.model.toFollowerEntity
import com.melmelin.data.network.common.safeApiCall
import com.melmelin.data.database.dao.FollowerDao
import com.melmelin.data.database.dao.InviteeDao
import com.melmelin.data.database.tables.FollowerEntity
import com.melmelin.data.database.tables.InviteeEntity
import com.melmelin.data.database.tables.toFollower
import com.melmelin.data.database.tables.toInvitee
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.model.GetInviteeResponse
import com.melmelin.data.network.payload.InviteFollowerPayload
import com.melmelin.data.network.payload.UpdateFollowerPayload
import com.melmelin.data.network.response.GenericPostResponse
import com.melmelin.data.network.response.InviteFollowerResponse
import com.melmelin.data.network.retrofit.RetrofitClient
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.model.Follower
import com.melmelin.domain.model.Invitee
import com.melmelin.domain.repository.FollowerRepository
import com.melmelin.exception.GenericException

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * One instance serves the whole app; all blocking database and network work is moved onto the IO
 * dispatcher that is injected here.
 */
@Singleton
class FollowRepositoryImpl @Inject constructor(
    internal val retrofitClient: RetrofitClient,
    internal val followerDao: FollowerDao,
    internal val inviteeDao: InviteeDao,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : FollowerRepository {

    /**
     * The DAO query and the mapping of each entity to a Follower both run inside the IO context.
     */
    override suspend fun getFollowers(): List<Follower> = withContext(ioDispatcher) {
        followerDao.getFollowers().map { it.toFollower() }
    }

    /**
     * Unlike getFollowers, this switches no dispatcher, so the DAO call and mapping run on
     * whatever context the caller uses.
     */
    override suspend fun getJournalFollowersWithoutUserId(
        journalId: Long,
        userId: Long
    ): List<Follower> {
        return followerDao.getJournalFollowersWithoutUserId(
            journalId = journalId,
            userId = userId
        ).map { it.toFollower() }
    }

    /**
     * flowOn moves the upstream query and mapping onto the IO dispatcher; the collector keeps its
     * own context.
     */
    override fun getFollowersByIds(journalId: Long, ids: List<Long>): Flow<List<Follower>> {
        return followerDao.getFollowersByIds(
            journalId = journalId,
            ids = ids
        ).map { it.map { it.toFollower() } }.flowOn(ioDispatcher)
    }

    /**
     * Emits null while no row matches journalId and id; the safe call passes that null through
     * instead of mapping it.
     */
    override fun getJournalFollowerById(
        journalId: Long,
        id: Long
    ): Flow<Follower?> {
        return followerDao.getJournalFollowerById(
            journalId = journalId,
            id = id
        ).map { it?.toFollower() }.flowOn(ioDispatcher)
    }

    override fun getFollowersFlow(): Flow<List<Follower>> {
        return followerDao.getFollowersFlow().map { it.map { it.toFollower() } }.flowOn(ioDispatcher)
    }

    override fun getJournalFollowersFlow(journalId: Long): Flow<List<Follower>> {
        return followerDao.getJournalFollowersFlow(journalId)
            .map { it.map { it.toFollower() } }.flowOn(ioDispatcher)
    }

    /**
     * A null list emitted by the DAO becomes an empty list, so collectors get a list in every
     * emission.
     */
    override fun getJournalInviteesFlow(journalId: Long): Flow<List<Invitee>> {
        return inviteeDao.getJournalInviteesFlow(journalId)!!
            .map { it.orEmpty().map { it.toInvitee() } }.flowOn(ioDispatcher)
    }

    /**
     * Runs three server calls in order: create the invite, then refresh the journal's followers,
     * then refresh its invitees. Only the first call decides the result. A failure in either
     * refresh leaves that local table as it was and still returns the created invite.
     */
    override suspend fun createNewInvitee(
        journalId: Long,
        body: InviteFollowerPayload
    ): Resource<InviteFollowerResponse> {
        val inviteeResponse = safeApiCall(ioDispatcher) {
            retrofitClient.followersAPI.addNewFollower(journalId, body)
        }.let {
            when (it) {
                is Resource.Success -> {
                    // A success that carries no body counts as an error, and the method returns
                    // before either refresh.
                    it.data ?: return Resource.Error(GenericException(null))
                }

                is Resource.Error -> return Resource.Error(it.exception ?: GenericException(null))
            }
        }

        //todo, do not ignore exceptions, single source of truth is local db

        safeApiCall(ioDispatcher) {
            // Fetches the journal's whole follower list so the local table matches the server
            // after the invite.
            retrofitClient.journalsAPI.getFollowersForJournal(journalId)
        }.let {
            when (it) {
                is Resource.Success -> {
                    it.data?.let { data ->
                        val mapData = withContext(Dispatchers.Default) {
                            // Conversion runs on the Default dispatcher; any exception thrown
                            // while mapping becomes a Resource.Error, and no rows are inserted.
                            try {
                                Resource.Success(data.toFollowerEntities().orEmpty())
                            } catch (e: Exception) {
                                Resource.Error(GenericException(e))
                            }
                        }
                        if (mapData is Resource.Success) {
                            mapData.data?.let { data ->
                                withContext(ioDispatcher) {
                                    followerDao.insertFollowers(data)
                                }
                            }
                        }
                    }
                }

                is Resource.Error -> Resource.Error<Unit>(it.exception ?: GenericException(null))
            }
        }

        safeApiCall(ioDispatcher) {
            retrofitClient.journalsAPI.getInviteesForJournal(journalId)
        }.let {
            when (it) {
                is Resource.Success -> {
                    it.data?.let { data ->
                        val mapData = withContext(Dispatchers.Default) {
                            try {
                                // Invitee entities are tagged with journalId while mapping, so the
                                // DAO's journal-scoped invitee queries can find them.
                                Resource.Success(
                                    data.toInviteeEntities(journalId = journalId).orEmpty()
                                )
                            } catch (e: Exception) {
                                Resource.Error(GenericException(e))
                            }
                        }
                        if (mapData is Resource.Success) {
                            mapData.data?.let { data ->
                                withContext(ioDispatcher) {
                                    inviteeDao.insertInvitees(data)
                                }
                            }
                        }
                    }
                }

                is Resource.Error -> Resource.Error<Unit>(it.exception ?: GenericException(null))
            }
        }

        // Returns the body from the first call, whatever happened in the two refreshes.
        return Resource.Success(inviteeResponse)
    }

    override fun getIsCoOwner(journalId: Long, userId: Long): Flow<Boolean?> {
        // Reuses the single-row follower lookup, with userId passed as the follower id.
        return IsCoOwnerFlow(followerDao.getJournalFollowerById(journalId, userId)).flowOn(ioDispatcher)
    }

    override fun getHasAddEntries(journalId: Long, userId: Long): Flow<Boolean?> {
        return HasAddEntriesFlow(followerDao.getJournalFollowerById(journalId, userId)).flowOn(ioDispatcher)
    }

    /**
     * The whole body runs in the IO context. The server update comes first, then the returned
     * follower is converted to an entity and stored. The method returns the stored entity, and
     * each failure step returns early as an Error.
     */
    override suspend fun updateFollower(
        journalId: Long,
        followerId: Long,
        body: UpdateFollowerPayload
    ): Resource<FollowerEntity> = withContext(ioDispatcher) {
        val resource = safeApiCall(ioDispatcher) {
            retrofitClient.followersAPI.updateFollower(
                journalId = journalId,
                followerId = followerId,
                body = body
            )
        }

        val mapData = when (resource) {
            is Resource.Success -> {
                // return@withContext leaves the lambda, and its value becomes the function's
                // result.
                val data = resource.data ?: return@withContext Resource.Error(GenericException(null))
                withContext(Dispatchers.Default) {
                    try {
                        Resource.Success(
                            data.follower.toFollowerEntity()
                        )
                    } catch (e: Exception) {
                        Resource.Error<FollowerEntity>(GenericException(e))
                    }
                }
            }

            is Resource.Error -> Resource.Error(GenericException(resource.exception))
        }

        // Unwraps the mapped entity; a mapping failure or a null entity ends the call here, before
        // anything is written.
        val data = when (mapData) {
            is Resource.Success -> mapData.data ?: return@withContext Resource.Error(GenericException(null))
            is Resource.Error -> return@withContext Resource.Error(mapData.exception ?: GenericException(null))
        }

        // Runs only after both the server update and the mapping succeeded, so the local row
        // changes only for accepted updates.
        followerDao.insertFollower(data)

        Resource.Success(mapData.data)
    }

    /**
     * Same steps as updateFollower, but the returned invitee is mapped with journalId attached
     * before it is stored.
     */
    override suspend fun updateInvitee(
        journalId: Long,
        inviteeId: Long,
        body: UpdateFollowerPayload
    ): Resource<InviteeEntity> = withContext(ioDispatcher) {
        val resource = safeApiCall(ioDispatcher) {
            retrofitClient.followersAPI.updateInvitee(
                journalId = journalId,
                inviteeId = inviteeId,
                body = body
            )
        }

        val mapData = when (resource) {
            is Resource.Success -> {
                // A success with no body becomes an Error without touching the database.
                val data = resource.data ?: return@withContext Resource.Error(GenericException(null))
                withContext(Dispatchers.Default) {
                    try {
                        Resource.Success(
                            data.invitee.toInviteeEntity(journalId = journalId)
                        )
                    } catch (e: Exception) {
                        Resource.Error<InviteeEntity>(GenericException(e))
                    }
                }
            }

            is Resource.Error -> Resource.Error(GenericException(resource.exception))
        }

        val data = when (mapData) {
            is Resource.Success -> mapData.data ?: return@withContext Resource.Error(GenericException(null))
            is Resource.Error -> return@withContext Resource.Error(mapData.exception ?: GenericException(null))
        }

        // Writes only the invitee the server returned, not the request body.
        inviteeDao.insertInvitee(data)

        Resource.Success(mapData.data)
    }

    /**
     * Deletes on the server first. If that fails or returns no body, the local row stays and the
     * error is returned.
     */
    override suspend fun deleteFollower(
        journalId: Long,
        followerId: Long
    ): Resource<GenericPostResponse> {
        val data = safeApiCall(ioDispatcher) {
            retrofitClient.followersAPI.deleteFollower(
                journalId = journalId,
                followerId = followerId
            )
        }.let {
            when (it) {
                is Resource.Success -> it.data ?: return Resource.Error(GenericException(null))
                is Resource.Error -> return Resource.Error(it.exception ?: GenericException(null))
            }
        }

        //todo, do not ignore exceptions, single source of truth is local db
        withContext(ioDispatcher) {
            // runCatching drops any failure of the local delete, so the method still reports
            // Success with the server's response.
            runCatching { followerDao.deleteFollowerById(followerId) }
        }

        return Resource.Success(data)
    }

    override suspend fun deleteInvitee(
        journalId: Long,
        inviteeId: Long
    ): Resource<GenericPostResponse> {
        // The API parameter is named inviteId; the method's inviteeId is passed to it.
        val data = safeApiCall(ioDispatcher) {
            retrofitClient.followersAPI.deleteInvitee(
                journalId = journalId,
                inviteId = inviteeId
            )
        }.let {
            when (it) {
                is Resource.Success -> it.data ?: return Resource.Error(GenericException(null))
                is Resource.Error -> return Resource.Error(it.exception ?: GenericException(null))
            }
        }

        //todo, do not ignore exceptions, single source of truth is local db
        withContext(ioDispatcher) {
            // As with followers, a failed local delete is swallowed and the server result is still
            // returned.
            runCatching { inviteeDao.deleteInviteeById(inviteeId) }
        }

        return Resource.Success(data)
    }

    /**
     * Goes straight to the server and returns its Resource as is; unlike createNewInvitee, nothing
     * is written to the invitee table.
     */
    override suspend fun getInvitees(journalId: Long): Resource<GetInviteeResponse> {
        return safeApiCall(ioDispatcher) {
            retrofitClient.journalsAPI.getInviteesForJournal(
                journalId = journalId
            )
        }
    }
}
