/*
 * Connects the journal entry screens and sync workers to two local DAOs and the remote entry API.
 * Read methods turn DAO flows or queries into domain models and run them on the injected IO
 * dispatcher. Most write methods call the API through safeApiCall, convert the response to a
 * FullEntry or EntryEntity, and store that result locally only after a non-null success. The
 * refresh and sync paths all build rows through getEntryForDatabase, which keeps a locally held
 * temp attachment on videos that are not encoded yet.
 */
package com.melmelin.data.repository.entry

import androidx.paging.PagingSource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melmelin.data.database.dao.EntryDao
import com.melmelin.data.database.dao.FullEntryDao
import com.melmelin.data.database.enumDatabaseTypes.EntryType
import com.melmelin.data.database.relations.toEntryData
import com.melmelin.data.database.tables.EntryEntity
import com.melmelin.data.database.tables.toEntry
import com.melmelin.data.database.types.FullEntry
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.safeApiCall
import com.melmelin.data.network.model.EntryNetwork
import com.melmelin.data.network.model.toEntryEntity
import com.melmelin.data.network.model.toFullEntryEntity
import com.melmelin.data.network.payload.AddEntryPayload
import com.melmelin.data.network.payload.EntryReorderPayload
import com.melmelin.data.network.payload.GQLPayload
import com.melmelin.data.network.payload.UpdateEntryPayload
import com.melmelin.data.network.payload.UpdatePinnedPayload
import com.melmelin.data.network.response.DeleteEntryResponse
import com.melmelin.data.network.response.GetEntryResponse
import com.melmelin.data.network.retrofit.RetrofitClient
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.model.Entry
import com.melmelin.domain.model.EntryData
import com.melmelin.domain.model.SlideShowEntry
import com.melmelin.domain.model.toSlideShowEntry
import com.melmelin.domain.repository.EntryRepository
import com.melmelin.exception.ApiErrorException
import com.melmelin.exception.GenericException
import com.melmelin.exception.recordException
import com.melmelin.feature.memory.calendar.CalendarEntry
import com.melmelin.sync.entries.WorkerEntriesBackwardEntity
import com.melmelin.sync.entries.WorkerEntriesForwardEntity
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response

/**
 * Singleton repository. Every DAO and network call is moved to ioDispatcher, and only the entity
 * conversions are moved to Dispatchers.Default. The helper calls for has-entries and graph sync
 * receive this whole instance through this@EntryRepositoryImpl.
 */
@Singleton
class EntryRepositoryImpl @Inject constructor(
    private val entryDao: EntryDao,
    internal val fullEntryDao: FullEntryDao,
    internal val retrofitClient: RetrofitClient,
    @IoDispatcher internal val ioDispatcher: CoroutineDispatcher
) : EntryRepository {
    /**
     * associateBy keeps the last entity for each key, so two entries on the same day leave only
     * the later one in the map. Entries with a null date all share the key from orEmpty(), so only
     * one of them survives.
     */
    override fun getEntriesForMemories(
        journalId: Long,
        showPrivate: Boolean
    ): Flow<Map<String, CalendarEntry>> =
        entryDao.getEntriesForMemories(journalId, showPrivate)
            .map { entries -> entries.associateBy { it.date.orEmpty() } }
            .flowOn(ioDispatcher)

    override fun getLastUpdatedTimestamp(journalId: Long): Flow<Long?> =
        entryDao.getLastUpdatedTimestamp(journalId).flowOn(ioDispatcher)

    /**
     * Null from the DAO, whether from a null id or a missing row, becomes a null result instead of
     * an error.
     */
    override suspend fun getEntryForId(entryId: Long?): EntryData? = withContext(ioDispatcher) {
        entryDao.getEntry(entryId)?.toEntryData()
    }

    override suspend fun searchEntries(
        journalId: Long,
        showPrivate: Boolean,
        query: String,
        beanId: Long?
    ): List<EntryData> = withContext(ioDispatcher) {
        entryDao.searchEntries(journalId, showPrivate, query, beanId).map { it.toEntryData() }
    }

    override fun getEntriesForIds(
        entryIds: List<Long>,
        showPrivate: Boolean
    ): Flow<List<EntryData>> =
        entryDao.getEntriesForIds(entryIds, showPrivate).map { entities -> entities.map { it.toEntryData() } }
            .flowOn(ioDispatcher)

    override fun getAlbumSortedEntries(entryIds: List<Long>, albumId: Long) =
        entryDao.getAlbumSortedEntries(entryIds, albumId).map { entities -> entities.map { it.toEntryData() } }
            .flowOn(ioDispatcher)

    override fun getEntriesForDate(
        journalId: Long,
        date: String,
        showPrivate: Boolean
    ): Flow<List<EntryData>> =
        entryDao.getEntriesForDate(journalId, date, showPrivate).map { entities -> entities.map { it.toEntryData() } }
            .flowOn(ioDispatcher)

    override fun getRecentEntries(
        userId: Long?,
        journalId: Long,
        minDate: Long,
        limit: Int
    ): Flow<List<EntryData>> =
        entryDao.getRecentEntries(userId, journalId, minDate, limit).map { entities -> entities.map { it.toEntryData() } }
            .flowOn(ioDispatcher)

    /**
     * Converts the network model to a plain EntryEntity and returns whatever Long the DAO insert
     * returns. No FullEntry relations are written here.
     */
    override suspend fun insertEntry(entry: EntryNetwork): Long = withContext(ioDispatcher) {
        entryDao.insertEntry(entry.toEntryEntity())
    }

    override suspend fun uploadEntryWithZip(journalId: Long, file: File): Resource<FullEntry> =
        withContext(ioDispatcher) {
            // Wraps the file under the form name "file" with a zip media type. Only the part's
            // body is handed to the API call below.
            val part = MultipartBody.Part.createFormData(
                "file",
                file.name,
                file.asRequestBody("application/zip".toMediaType())
            )
            val result = safeApiCall(ioDispatcher) {
                retrofitClient.entryAPI.uploadEntryWithZip(journalId = journalId, file = part.body)
            }
            // A non-null response body becomes a Success holding the converted entry, and anything
            // else becomes an Error wrapping the exception from safeApiCall, which may itself be
            // null. Nothing is stored locally on either branch.
            result.data?.let { Resource.Success(it.entry.toFullEntryEntity()) }
                ?: Resource.Error(GenericException(result.exception))
        }

    override suspend fun uploadEntry(
        journalId: Long,
        payload: AddEntryPayload,
        file: MultipartBody.Part?
    ): Resource<FullEntry> = withContext(ioDispatcher) {
        // The outcome has two stages: the network Resource, then a conversion on
        // Dispatchers.Default inside try. A mapping failure therefore comes back as Resource.Error
        // instead of throwing to the caller. The converted entry is returned but not inserted
        // here.
        when (val result = safeApiCall(ioDispatcher) {
            retrofitClient.entryAPI.uploadEntry(journalId = journalId, data = payload, file = file)
        }) {
            is Resource.Success -> {
                result.data?.let { uploadEntryData ->
                    try {
                        Resource.Success(
                            withContext(Dispatchers.Default) {
                                uploadEntryData.entry.toFullEntryEntity()
                            }
                        )
                    } catch (e: Exception) {
                        Resource.Error(GenericException(e))
                    }
                } ?: Resource.Error(GenericException(null))
            }

            is Resource.Error -> {
                Resource.Error(GenericException(result.exception))
            }
        }
    }

    override suspend fun insertFullEntry(entry: FullEntry): Long = withContext(ioDispatcher) {
        fullEntryDao.insertFullEntry(entry)
    }

    override suspend fun getEntryEncodingStatus(entryId: Long): Response<Unit> =
        withContext(ioDispatcher) {
            retrofitClient.entryAPI.getEntryEncodingStatus(entryId = entryId)
        }

    /**
     * Runs the same network and conversion stage as uploadEntry, then normalises the result in
     * let. The local full entry is replaced with the server's version only when a converted entry
     * exists.
     */
    override suspend fun updateEntry(
        journalId: Long,
        entryId: Long,
        payload: UpdateEntryPayload,
    ): Resource<FullEntry> = withContext(ioDispatcher) {
        when (val result = safeApiCall(ioDispatcher) {
            retrofitClient.entryAPI.updateEntry(journalId = journalId, entryId = entryId, payload = payload)
        }) {
            is Resource.Success -> {
                result.data?.let { updateEntryData ->
                    try {
                        Resource.Success(
                            withContext(Dispatchers.Default) {
                                updateEntryData.entry.toFullEntryEntity()
                            }
                        )
                    } catch (e: Exception) {
                        Resource.Error(GenericException(e))
                    }
                } ?: Resource.Error(GenericException(null))
            }

            is Resource.Error -> {
                Resource.Error(GenericException(result.exception))
            }
        }.let { entry ->
            if (entry is Resource.Error) {
                // The first stage has already wrapped the error in GenericException, so this
                // passes that same wrapper through. It does not nest it a second time.
                return@withContext entry.exception?.let {
                    Resource.Error(it)
                } ?: Resource.Error(GenericException(null))
            }

            val data = entry.data

            if (data == null) {
                return@withContext Resource.Error(GenericException(null))
            }

            // The insert happens before Success is returned, so observers of the DAO see the
            // server copy by the time the caller gets the result.
            fullEntryDao.insertFullEntry(data)
            return@withContext Resource.Success(data)
        }
    }

    /**
     * Uses the same pipeline as updateEntry, but against the pinned endpoint. The return type is
     * inferred as the Resource of FullEntry built below.
     */
    override suspend fun updateEntryPin(
        journalId: Long,
        entryId: Long,
        payload: UpdatePinnedPayload
    ) = withContext(ioDispatcher) {
        when (val result = safeApiCall(ioDispatcher) {
            retrofitClient.entryAPI.updatePinned(journalId = journalId, entryId = entryId, payload = payload)
        }) {
            is Resource.Success -> {
                result.data?.let { updatePinnedData ->
                    try {
                        Resource.Success(
                            withContext(Dispatchers.Default) {
                                updatePinnedData.entry.toFullEntryEntity()
                            }
                        )
                    } catch (e: Exception) {
                        Resource.Error(GenericException(e))
                    }
                } ?: Resource.Error(GenericException(null))
            }

            is Resource.Error -> {
                Resource.Error(GenericException(result.exception))
            }
        }.let { entry ->
            if (entry is Resource.Error) {
                return@withContext entry.exception?.let {
                    Resource.Error(it)
                } ?: Resource.Error(GenericException(null))
            }

            val data = entry.data

            if (data == null) {
                return@withContext Resource.Error(GenericException(null))
            }

            fullEntryDao.insertFullEntry(data)
            return@withContext Resource.Success(data)
        }
    }

    /**
     * Only builds a flow and never suspends. The DAO rows are mapped with toEntry, not
     * toEntryData.
     */
    override suspend fun getLastMonthEntries(
        journalId: Long,
        firstDayMillis: Long,
        lastDayMillis: Long
    ): Flow<List<Entry>> = entryDao.getLastMonthEntries(journalId, firstDayMillis, lastDayMillis)
        .map { entities -> entities.map { it.toEntry() } }
        .flowOn(ioDispatcher)

    override fun getFlashbackEntries(
        journalId: Long,
        oldCreatedAt: Long
    ): Flow<List<Entry>> = entryDao.getFlashbackEntries(journalId, oldCreatedAt)
        .map { entities -> entities.map { it.toEntry() } }
        .flowOn(ioDispatcher)

    /**
     * Returns null when the DAO finds no matching row.
     */
    override suspend fun getRandomFlashbackEntry(journalId: Long, oldCreatedAt: Long): Entry? =
        withContext(ioDispatcher) {
            entryDao.getRandomFlashbackEntry(journalId, oldCreatedAt)?.toEntry()
        }

    override suspend fun refreshEntry(
        journalId: Long,
        entryId: Long?,
        updatedAt: Long
    ): Resource<FullEntry> = withContext(ioDispatcher) {
        // A null id ends with an error before any network request is made.
        val id = entryId ?: return@withContext Resource.Error(GenericException(null))
        val result = safeApiCall(ioDispatcher) {
            retrofitClient.entryAPI.getEntryById(journalId = journalId, entryId = id)
        }
        val entry = result.data?.entry
            ?: return@withContext Resource.Error(GenericException(result.exception))
        // Goes through getEntryForDatabase so that an unencoded video keeps its local temp
        // attachment when the server copy is stored.
        val fullEntry = getEntryForDatabase(entry)
        fullEntryDao.insertFullEntry(fullEntry)
        Resource.Success(fullEntry)
    }

    /**
     * Does the same fetch and store as refreshEntry, but returns nothing. A null id, a failed
     * request or an empty body all end silently without a local write.
     */
    override suspend fun forceRefreshEntry(
        journalId: Long,
        entryId: Long?
    ): Unit = withContext(ioDispatcher) {
        val id = entryId ?: return@withContext
        val result = safeApiCall(ioDispatcher) {
            retrofitClient.entryAPI.getEntryById(journalId = journalId, entryId = id)
        }
        result.data?.entry?.let {
            fullEntryDao.insertFullEntry(getEntryForDatabase(it))
        }
    }

    override suspend fun hasJournalEntries(journalId: Long): Resource<Boolean> =
        withContext(ioDispatcher) {
            // The result is true only when the returned entries list is neither null nor empty. A
            // null list and an empty list both give false.
            when (val result = HasJournalEntriesCall(this@EntryRepositoryImpl, journalId).invoke()) {
                is Resource.Success -> {
                    result.data?.let { entriesData ->
                        try {
                            Resource.Success(
                                withContext(Dispatchers.Default) {
                                    !entriesData.entries.isNullOrEmpty()
                                }
                            )
                        } catch (e: Exception) {
                            Resource.Error(GenericException(e))
                        }
                    } ?: Resource.Error(GenericException(null))
                }

                is Resource.Error -> {
                    Resource.Error(GenericException(result.exception))
                }
            }
        }

    /**
     * Pages backward through a journal's entries for the sync worker. Each received entry is
     * stored, and the remaining count is reported together with the smallest value the inserts
     * returned.
     */
    override suspend fun getGraphEntriesLast(payload: GQLPayload): Resource<WorkerEntriesBackwardEntity> =
        withContext(ioDispatcher) {
            when (val entries = getGraphEntriesLastResource(this@EntryRepositoryImpl, payload)) {
                is Resource.Error -> {
                    // Only ApiErrorException is recorded. Every error is then rewrapped as a new
                    // Throwable carrying just the original message, so the original exception type
                    // does not reach the caller.
                    if (entries.exception is ApiErrorException) {
                        entries.exception.recordException()
                    }

                    Resource.Error(GenericException(Throwable(entries.exception?.message)))
                }

                is Resource.Success -> {
                    val data = entries.data?.data?.journalEntriesLast?.entries ?: emptyList()

                    // This is checked before the GraphQL errors. A response that has errors but no
                    // entries is reported as "emptyData", and its errors are not recorded.
                    if (data.isEmpty()) {
                        return@withContext Resource.Error(
                            GenericException(
                                Throwable("emptyData")
                            )
                        )
                    }

                    // Every GraphQL error is recorded in Crashlytics, but only the first one's
                    // message is returned. Nothing from this page is inserted when any error is
                    // present.
                    if (entries.data?.errors != null && entries.data.errors.isNotEmpty()) {
                        entries.data.errors.forEach {
                            FirebaseCrashlytics.getInstance().recordException(it)
                        }

                        return@withContext Resource.Error(
                            GenericException(
                                Throwable(entries.data.errors.first().message)
                            )
                        )
                    }

                    // Each entry is inserted in list order, and insert results equal to -1 are
                    // dropped. For example, results [12, -1, 7] become [12, 7].
                    val entryIdList = data.map { fullEntry ->
                        val entry = getEntryForDatabase(fullEntry)
                        fullEntryDao.insertFullEntry(entry)
                    }.filter {
                        it != -1L
                    }

                    // A missing numEntriesRemaining defaults to 0. With [12, 7],
                    // oldestUpdatedEntry is 7. If every insert returned -1, the rows were still
                    // processed, but the method returns an "emptyData" error.
                    Resource.Success(
                        WorkerEntriesBackwardEntity(
                            numEntriesRemaining = entries.data?.data?.journalEntriesLast?.numEntriesRemaining
                                ?: 0L,
                            oldestUpdatedEntry = entryIdList.minOrNull()
                                ?: return@withContext Resource.Error(GenericException(Throwable("emptyData")))
                        )
                    )
                }
            }
        }

    /**
     * Mirrors getGraphEntriesLast for entries changed since a point, using the same error order
     * and the same insert filtering.
     */
    override suspend fun getGraphEntriesSince(payload: GQLPayload): Resource<WorkerEntriesForwardEntity> =
        withContext(ioDispatcher) {
            when (val entries = getGraphEntriesSinceResource(this@EntryRepositoryImpl, payload)) {
                is Resource.Error -> {
                    if (entries.exception is ApiErrorException) {
                        entries.exception.recordException()
                    }

                    Resource.Error(GenericException(Throwable(entries.exception?.message)))
                }

                is Resource.Success -> {
                    val data = entries.data?.data?.journalEntriesSince?.entries ?: emptyList()

                    if (data.isEmpty()) {
                        return@withContext Resource.Error(
                            GenericException(
                                Throwable("emptyData")
                            )
                        )
                    }

                    if (entries.data?.errors != null && entries.data.errors.isNotEmpty()) {
                        entries.data.errors.forEach {
                            FirebaseCrashlytics.getInstance().recordException(it)
                        }

                        return@withContext Resource.Error(
                            GenericException(
                                Throwable(entries.data.errors.first().message)
                            )
                        )
                    }

                    // The insert results are filtered the same way as in the backward sync. Here
                    // the largest survivor is kept, so [12, -1, 7] gives a lastUpdatedEntry of 12.
                    val entryIdList = data.map { fullEntry ->
                        val entry = getEntryForDatabase(fullEntry)
                        fullEntryDao.insertFullEntry(entry)
                    }.filter {
                        it != -1L
                    }


                    Resource.Success(
                        WorkerEntriesForwardEntity(
                            numEntriesRemaining = entries.data?.data?.journalEntriesSince?.numEntriesRemaining
                                ?: 0L,
                            lastUpdatedEntry = entryIdList.maxOrNull()
                                ?: return@withContext Resource.Error(GenericException(Throwable("emptyData")))
                        )
                    )
                }
            }
        }

    /**
     * Does not switch dispatcher itself. It runs on the caller's context, and every caller in this
     * class is already on ioDispatcher.
     */
    override suspend fun getEntryForDatabase(entry: EntryNetwork): FullEntry {
        // Videos that are not encoded yet keep the tempAttachment stored locally.
        return if (entry.attachmentType == "VIDEO" &&
            entry.attachmentEncoded == false
        ) {
            // Reads the existing local row by the server's id. With no local row, tempAttachment
            // is null and the result matches the plain conversion.
            val dbEntry = entryDao.getEntry(entry.id)
            val tempAttachment = dbEntry?.entry?.tempAttachment

            val rEntryNetwork = entry.toFullEntryEntity()
            val rEntryEntity = entry.toEntryEntity()

            // Keeps the relations from the full conversion and replaces only the entry table part.
            // That part carries the tempAttachment read from the stored row, so the fresh server
            // data cannot clear it.
            val rFullEntry = rEntryNetwork.copy(
                entry = rEntryEntity.copy(
                    tempAttachment = tempAttachment
                )
            )

            rFullEntry
        } else {
            entry.toFullEntryEntity()
        }
    }

    /**
     * Returns the DAO paging source as it is, with no dispatcher change or model mapping.
     */
    override fun getTimelineEntries(journalId: Long, showPrivate: Boolean): PagingSource<Int, EntryEntity> =
        entryDao.getPagingTimelineEntries(journalId, showPrivate)

    /**
     * The local row is deleted only after the API call succeeds with a non-null body. On any
     * failure the database is left as it was.
     */
    override suspend fun deleteEntry(
        journalId: Long,
        entryId: Long
    ): Resource<DeleteEntryResponse> = withContext(ioDispatcher) {
        safeApiCall(ioDispatcher) {
            retrofitClient.entryAPI.deleteEntry(journalId = journalId, entryId = entryId)
        }.let { response ->
            if (response is Resource.Error) {
                // Unlike the update paths, this error is not wrapped first, so the exception from
                // safeApiCall is returned unchanged. Only a null exception is replaced by
                // GenericException(null).
                return@withContext response.exception?.let {
                    Resource.Error(it)
                } ?: Resource.Error(
                    GenericException(null)
                )
            }

            val data = response.data

            if (data == null) {
                return@withContext Resource.Error(GenericException(null))
            }

            entryDao.deleteEntry(entryId)
            return@withContext Resource.Success(data)
        }
    }

    /**
     * There is no withContext here: safeApiCall gets ioDispatcher for the request, but the DAO
     * insert runs on the caller's context. Only the plain entry table is written, with no
     * FullEntry relations.
     */
    override suspend fun fetchEntryByIdAndUUID(
        entryId: Long,
        entryUUID: String
    ): Resource<GetEntryResponse> =
        safeApiCall(ioDispatcher) {
            retrofitClient.entryAPI.getEntryByIdAndUUID(entryId = entryId, entryUuid = entryUUID)
        }.let { entry ->
            if (entry is Resource.Error) {
                return@let entry.exception?.let {
                    Resource.Error(it)
                } ?: Resource.Error(GenericException(null))
            }

            val data = entry.data

            if (data == null) {
                return@let Resource.Error(GenericException(null))
            }

            entryDao.insertEntry(data.entry.toEntryEntity())
            return@let Resource.Success(data)
        }

    /**
     * Only the DAO query runs on ioDispatcher. The mapping and filtering run on the caller's
     * context.
     */
    override suspend fun getSlideshowEntries(journalId: Long, isCoho: Boolean): MutableList<SlideShowEntry> =
        withContext(ioDispatcher) {
            entryDao.getSlideshowEntries(journalId, isCoho)
        }
            .map { it.toEntryData() }
            .filter {
                // TEXT entries are dropped when their original blob text is null or blank, and
                // entries of every other type are kept. For example, a TEXT entry with "   " is
                // removed.
                if (it.entry.entryType == EntryType.TEXT) {
                    !it.entry.blob.original.isNullOrBlank()
                } else {
                    true
                }
            }
            .map { it.toSlideShowEntry() }.toMutableList()

    /**
     * Sends the new order for one day to the server and converts the returned list on
     * Dispatchers.Default. Each entity is then inserted one by one before the list is returned.
     */
    override suspend fun reorderEntries(
        journalId: Long,
        year: Int,
        month: Int,
        day: Int,
        payload: EntryReorderPayload
    ): Resource<List<EntryEntity>> =
        withContext(ioDispatcher) {
            when (val result = safeApiCall(ioDispatcher) {
                retrofitClient.entryAPI.reorderEntries(
                    journalId = journalId,
                    year = year,
                    month = month,
                    day = day,
                    payload = payload
                )
            }) {
                is Resource.Success -> {
                    result.data?.let { entries ->
                        try {
                            Resource.Success(
                                withContext(Dispatchers.Default) {
                                    entries.entries.map { entry -> entry.toEntryEntity() }
                                }
                            )
                        } catch (e: Exception) {
                            Resource.Error(GenericException(e))
                        }
                    } ?: Resource.Error(GenericException(null))
                }

                is Resource.Error -> {
                    Resource.Error(GenericException(result.exception))
                }
            }.let { entry ->
                if (entry is Resource.Error) {
                    return@withContext entry.exception?.let {
                        Resource.Error(it)
                    } ?: Resource.Error(GenericException(null))
                }

                val data = entry.data

                if (data == null) {
                    return@withContext Resource.Error(GenericException(null))
                }

                // The inserts are separate calls, so a failure partway through leaves the earlier
                // entities stored. An empty list gives a Success with no inserts.
                data.forEach {
                    entryDao.insertEntry(it)
                }

                return@withContext Resource.Success(data)
            }
        }
}
