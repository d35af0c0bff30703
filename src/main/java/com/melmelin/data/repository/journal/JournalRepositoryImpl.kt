/*
 * Keeps the local journal, follower and invitee tables in step with the remote journal API. Reads
 * come straight from the DAOs, either as flows or as suspending lookups, and run on the injected
 * IO dispatcher. Calls that reach the network share one path. A network helper returns a Resource,
 * and a Success body is converted to entities on the Default dispatcher, where any conversion
 * exception becomes an Error. Local tables are written only when that stage yields a Success with
 * non-null data. An Error or a null body leaves storage untouched and comes back as a
 * Resource.Error holding a GenericException.
 */
package com.melmelin.data.repository.journal

import com.melmelin.data.database.dao.FollowerDao
import com.melmelin.data.database.dao.InviteeDao
import com.melmelin.data.database.dao.JournalDao
import com.melmelin.data.database.tables.FollowerEntity
import com.melmelin.data.database.tables.InviteeEntity
import com.melmelin.data.database.tables.JournalEntity
import com.melmelin.data.database.tables.toJournal
import com.melmelin.data.database.types.UpdateJournalEntity
import com.melmelin.data.database.types.UpdateJournalPrefEntity
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.safeApiCall
import com.melmelin.data.network.response.GetJournalsResponse
import com.melmelin.data.network.response.RemoveJournalResponse
import com.melmelin.data.network.retrofit.RetrofitClient
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.model.Journal
import com.melmelin.domain.repository.JournalRepository
import com.melmelin.exception.GenericException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * One instance is shared through the injection graph, and every field is a constructor val, so
 * concurrent callers share only the DAOs and the dispatcher.
 */
@Singleton
class JournalRepositoryImpl @Inject constructor(
    private val journalDao: JournalDao,
    val retrofitClient: RetrofitClient,
    private val followerDao: FollowerDao,
    private val inviteeDao: InviteeDao,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : JournalRepository {

    override suspend fun insertJournals(journals: List<JournalEntity>) {
        withContext(ioDispatcher) {
            journalDao.insert(journals)
        }
    }

    /**
     * mapNotNull drops null emissions. When the row is absent or deleted, the flow emits nothing
     * instead of null, and collectors keep their last value even though the declared type allows
     * null.
     */
    override fun getJournalById(journalId: Long): Flow<Journal?> {
        return journalDao.getJournalById(journalId)
            .mapNotNull { it?.toJournal() }
            .flowOn(ioDispatcher)
    }

    override fun getJournalIds(): Flow<List<Long>> {
        // Null ids from the DAO are removed, so an emission of [3, null, 7] reaches collectors as
        // [3, 7].
        return journalDao.getJournalsIds().map { it.filterNotNull() }.flowOn(ioDispatcher)
    }

    override suspend fun getJournals(): List<Journal> {
        return withContext(ioDispatcher) {
            // A null result from the DAO becomes an empty list, so callers never need a null
            // check.
            journalDao.getJournals()?.map { it.toJournal() } ?: emptyList()
        }
    }

    override fun getPrimaryJournalTitle(journalId: Long?): Flow<String?> {
        // A null journalId is handed to the DAO query unchanged, and the flow emits whatever that
        // query yields.
        return journalDao.getPrimaryJournalTitle(journalId).flowOn(ioDispatcher)
    }

    override fun getJournalsFlow(): Flow<List<Journal>?> {
        // A null list emission is skipped entirely, while an empty list passes through as an empty
        // list.
        return journalDao.getJournalsFlow().mapNotNull { journals ->
            journals?.map { it.toJournal() }
        }.flowOn(ioDispatcher)
    }

    override suspend fun fetchFollowersAndInsert(journalId: Long): Resource<List<FollowerEntity>> {
        return withContext(ioDispatcher) {
            // First stage: turn the network result into a Resource of entities. A Success with
            // null data becomes an Error here, before anything is stored.
            when (val apiResponse = safeGetFollowers(journalId)) {
                is Resource.Success -> {
                    apiResponse.data?.let {
                        try {
                            // Conversion runs on the Default dispatcher. An exception thrown while
                            // mapping is caught and returned as an Error, so it never escapes to
                            // the caller.
                            val followersList = withContext(Dispatchers.Default) {
                                mapFollowers(it)
                            }
                            Resource.Success(followersList)
                        } catch (e: Exception) {
                            Resource.Error(GenericException(e))
                        }
                    } ?: Resource.Error(GenericException(null))
                }
                is Resource.Error -> Resource.Error(GenericException(apiResponse.exception))
            }.let {
                // Second stage: persist only a Success that carries data. An Error without an
                // exception gets an empty GenericException, so callers always receive a non-null
                // exception.
                when (it) {
                    is Resource.Error -> Resource.Error(it.exception ?: GenericException(null))
                    is Resource.Success -> {
                        // Followers are inserted on top of the existing rows. Nothing is cleared
                        // first, unlike the invitee path.
                        it.data?.let { followers ->
                            followerDao.insertFollowers(followers)
                            Resource.Success(it.data)
                        } ?: Resource.Error(GenericException(null))
                    }
                }
            }
        }
    }

    override suspend fun fetchInviteeAndInsert(journalId: Long): Resource<List<InviteeEntity>> {
        return withContext(ioDispatcher) {
            when (val apiResponse = getInviteesSafely(journalId)) {
                is Resource.Success -> {
                    apiResponse.data?.let {
                        try {
                            val inviteeList = withContext(Dispatchers.Default) {
                                // mapInvitees is given the journalId as well as the response, so
                                // the resulting entities can be tied to the requested journal.
                                mapInvitees(it, journalId)
                            }
                            Resource.Success(inviteeList)
                        } catch (e: Exception) {
                            Resource.Error(GenericException(e))
                        }
                    } ?: Resource.Error(GenericException(null))
                }
                is Resource.Error -> Resource.Error(GenericException(apiResponse.exception))
            }.let {
                when (it) {
                    is Resource.Error -> Resource.Error(it.exception ?: GenericException(null))
                    is Resource.Success -> {
                        it.data?.let { followers ->
                            // Replace the cached invitees with the fetched list
                            inviteeDao.deleteAllInvitee()
                            // Because the delete comes first, a successful fetch that returns an
                            // empty list leaves the invitee table empty.
                            inviteeDao.insertInvitees(followers)
                            Resource.Success(it.data)
                        } ?: Resource.Error(GenericException(null))
                    }
                }
            }
        }
    }

    override suspend fun deleteJournal(journalId: Long): Resource<RemoveJournalResponse> {
        // The local journal row is removed only after the server call succeeds with a non-null
        // body. On an Error, the journal stays cached and the Error is returned.
        return safeDeleteJournal(journalId).let {
            when (it) {
                is Resource.Error -> Resource.Error(it.exception ?: GenericException(null))
                is Resource.Success -> {
                    it.data?.let {
                        journalDao.deleteJournal(journalId)
                        Resource.Success(it)
                    } ?: Resource.Error(GenericException(null))
                }
            }
        }
    }

    override suspend fun unfollowJournal(journalId: Long): Resource<RemoveJournalResponse> {
        // Unfollowing removes the same local journal row as deleting does. Only the server call
        // differs, so the journal disappears from local reads either way.
        return unfollowJournalSafe(journalId).let {
            when (it) {
                is Resource.Error -> Resource.Error(it.exception ?: GenericException(null))
                is Resource.Success -> {
                    it.data?.let {
                        journalDao.deleteJournal(journalId)
                        Resource.Success(it)
                    } ?: Resource.Error(GenericException(null))
                }
            }
        }
    }

    override suspend fun createJournal(journalName: String): Resource<JournalEntity> {
        // The created journal is stored only after the server responds and the mapping succeeds. A
        // failed create never leaves a local row behind.
        return when (val resource = safeCreateJournal(journalName)) {
            is Resource.Success -> {
                resource.data?.let {
                    try {
                        Resource.Success(
                            withContext(Dispatchers.Default) { mapCreatedJournal(it) }
                        )
                    } catch (e: Exception) {
                        Resource.Error(GenericException(e))
                    }
                } ?: Resource.Error(GenericException(null))
            }
            is Resource.Error -> Resource.Error(GenericException(resource.exception))
        }.let { resource ->
            when (resource) {
                is Resource.Error -> Resource.Error(resource.exception ?: GenericException(null))
                is Resource.Success -> {
                    resource.data?.let { journalEntity ->
                        journalDao.insert(listOf(journalEntity))
                        Resource.Success(resource.data)
                    } ?: Resource.Error(GenericException(null))
                }
            }
        }
    }

    override suspend fun updateJournal(journalId: Long, payload: UpdateJournalEntity): Resource<UpdateJournalEntity> {
        return when (val resource =
            updateJournalSafe(journalId, payload)) {
            is Resource.Success -> {
                resource.data?.let {
                    try {
                        Resource.Success(
                            withContext(Dispatchers.Default) { mapUpdateJournalResponse(it) }
                        )
                    } catch (e: Exception) {
                        Resource.Error(GenericException(e))
                    }
                } ?: Resource.Error(GenericException(null))
            }
            is Resource.Error -> Resource.Error(GenericException(resource.exception))
        }.let { resource ->
            when (resource) {
                is Resource.Error -> Resource.Error(resource.exception ?: GenericException(null))
                is Resource.Success -> {
                    // The local row is updated from the mapped server response, not from the
                    // payload the caller passed in. Values the server changes or normalises are
                    // therefore what end up cached.
                    resource.data?.let { journal ->
                        journalDao.updateJournal(journal)
                        Resource.Success(resource.data)
                    } ?: Resource.Error(GenericException(null))
                }
            }
        }
    }

    override suspend fun updateJournalPref(payload: UpdateJournalPrefEntity): Resource<UpdateJournalPrefEntity> {
        return withContext(ioDispatcher) {
            // This touches only the local table and makes no network call. It always returns
            // Success with the same payload object it received.
            journalDao.updateJournalActivityPref(payload)
            Resource.Success(payload)
        }
    }

    override suspend fun getJournalsNetwork(): Resource<GetJournalsResponse> {
        // The network result is returned as is and is not written to the journal table. Callers
        // must pass it to insertJournals themselves to cache it.
        return getJournalsSafely()
    }
}
