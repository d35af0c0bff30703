/*
 * Connects the album network API to the local album, tag-entry, entry, child and user tables, and
 * builds album models for the UI. Most methods that change albums follow one shape: run a call on
 * the injected dispatcher, map the response on Dispatchers.Default, write the result through the
 * DAOs, then map it again and wrap it in Resource.Success or Resource.Error. Smart albums and
 * child albums are read only from local tables, as cold flows that each emit once when collected.
 * fetchAlbums pages albums out of albumDao while a remote mediator fills it.
 */
package com.melmelin.data.repository.album

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.melmelin.data.database.dao.AlbumDao
import com.melmelin.data.database.dao.ChildDao
import com.melmelin.data.database.dao.EntryChildTagDao
import com.melmelin.data.database.dao.EntryDao
import com.melmelin.data.database.dao.TagEntryDao
import com.melmelin.data.database.dao.UserDao
import com.melmelin.data.database.relations.toEntryData
import com.melmelin.data.database.tables.toChild
import com.melmelin.data.database.tables.toEntityList
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.model.CreateAlbumBody
import com.melmelin.data.network.model.EditAlbumBody
import com.melmelin.data.network.response.AddEntriesToAlbumResponse
import com.melmelin.data.network.response.GenericPostResponse
import com.melmelin.data.network.retrofit.RetrofitClient
import com.melmelin.data.repository.feed.AlbumRemoteMediator
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.model.Album
import com.melmelin.domain.model.Child
import com.melmelin.domain.model.EntryData
import com.melmelin.domain.model.SmartAlbumType
import com.melmelin.domain.model.UIModel
import com.melmelin.domain.repository.AlbumRepository
import com.melmelin.exception.GenericException
import com.melmelin.extension.limitRoomEntries
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * Scoped as a singleton, so every injector shares one instance and its DAOs. The fields marked
 * internal are not private, and the helper calls below receive the repository itself through
 * this@AlbumRepositoryImpl, which lets code in the same module reach them.
 */
@Singleton
class AlbumRepositoryImpl @Inject constructor(
    internal val retrofitClient: RetrofitClient,
    internal val albumDao: AlbumDao,
    private val entryDao: EntryDao,
    private val userDao: UserDao,
    private val childDao: ChildDao,
    private val childTagDao: EntryChildTagDao,
    internal val tagEntryDao: TagEntryDao,
    @IoDispatcher internal val dispatcher: CoroutineDispatcher,
) : AlbumRepository {

    /**
     * Fixed titles for three of the smart albums. The current-month and child albums build their
     * titles at runtime instead.
     */
    companion object {
        const val SURPRISE_FLASHBACK_ALBUM_TITLE = "Surprise flashback"
        const val FAVORITE_ALBUM_TITLE = "Favorite"
        const val FAMILY_FAVORITE_ALBUM_TITLE = "Family favorite"
    }

    /**
     * Fetches a journal's albums, stores each tag's entries, maps the response to album entities,
     * inserts them and returns them as domain albums. Each failure point returns an Error rather
     * than throwing: an Error from the call, null data, an exception in either mapping step, or a
     * null mapping result.
     */
    override suspend fun getAlbumsByJournalId(journalId: Long): Resource<List<Album>> {
        // Only the call runs inside withContext(dispatcher). The run block, and the tag-entry
        // inserts in it, execute on the caller's context.
        return withContext(dispatcher) { GetAlbumsByJournalIdCall(this@AlbumRepositoryImpl, journalId)() }.run {
            if (this is Resource.Error) {
                // When the Error has no exception, GenericException(null) takes its place, so the
                // returned Error always holds a non-null exception.
                Resource.Error(GenericException(GenericException(this.exception ?: GenericException(null))))
            } else {
                this.data?.let { response ->
                    response.tags.forEach {
                        // Tags whose tagEntries is null are skipped. Each remaining tag's entries
                        // are inserted in a separate insertAll call.
                        it.tagEntries?.let { tagEntries ->
                            tagEntryDao.insertAll(tagEntries.toEntityList())
                        }
                    }
                    // let and run are inline, so the return in the catch block exits
                    // getAlbumsByJournalId itself with the Error.
                    val mappedResponse = try {
                        withContext(Dispatchers.Default) {
                            JournalAlbumsResponseMapper()(response)
                        }
                    } catch (exception: Exception) {
                        return Resource.Error(GenericException(GenericException(exception)))
                    }
                    mappedResponse?.let { album ->
                        withContext(dispatcher) {
                            // The insert happens before the domain mapping. If
                            // AlbumEntitiesToAlbums then throws, the albums stay stored even
                            // though an Error is returned.
                            InsertAlbumsCall(this@AlbumRepositoryImpl, album)()
                        }
                        try {
                            Resource.Success(
                                withContext(Dispatchers.Default) {
                                    AlbumEntitiesToAlbums()(album)
                                }
                            )
                        } catch (exception: Exception) {
                            Resource.Error(GenericException(exception))
                        }
                    } ?: Resource.Error(GenericException(GenericException(null)))
                } ?: Resource.Error(GenericException(GenericException(GenericException(null))))
            }
        }
    }

    /**
     * Reads the user once; with no user, every smart album gets userId 0. Returns four flows in a
     * fixed order: flashback, favorite, family favorite, current month. Only the user read runs
     * here; each flow queries its entries when it is collected.
     */
    override suspend fun getSmartAlbums(journalId: Long): List<Flow<Album?>> {
        return withContext(dispatcher) {
            val user = userDao.getUser()
            listOf(
                getFlashbackAlbum(
                    userId = user?.userId ?: 0L,
                    journalId = journalId
                ),
                getFavoriteAlbum(
                    userId = user?.userId ?: 0L,
                    journalId = journalId
                ),
                getFamilyFavoriteAlbum(
                    userId = user?.userId ?: 0L,
                    journalId = journalId
                ),
                getCurrentMonthAlbum(
                    userId = user?.userId ?: 0L,
                    journalId = journalId
                ),
            )
        }
    }

    /**
     * Emits exactly one value per collection: the flashback album, or null when no entry matches.
     * getSurpriseFlashbacks receives a timestamp 30 days before now in milliseconds, which is now
     * minus 2,592,000,000. The result is sorted with FlashbackEntryDateComparator before the album
     * is built.
     */
    private fun getFlashbackAlbum(
        userId: Long,
        journalId: Long,
    ): Flow<Album?> {
        return flow {
            val entries = entryDao
                .getSurpriseFlashbacks(
                    journalId,
                    System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30)
                )
                .map { it.toEntryData() }
                .sortedWith(FlashbackEntryDateComparator())
            // An empty list emits null instead of completing silently, so a collector can tell
            // that the album has nothing to show.
            if (entries.isNotEmpty()) {
                emit(
                    Album(
                        1L,
                        SURPRISE_FLASHBACK_ALBUM_TITLE,
                        "",
                        0L,
                        "",
                        false,
                        true,
                        "",
                        journalId,
                        userId,
                        entries.random().entry.blob,
                        entries.map { it.entry.entryId }
                    ).apply {
                        smartAlbumEntries = entries
                        // random() is called a second time here, so smartAlbumUrl can come from a
                        // different entry than the blob passed to the constructor. The same holds
                        // in every album builder below.
                        smartAlbumUrl = entries.random().entry.blob.medium
                        smartType = SmartAlbumType.SURPRISE_FLASHBACK
                    }
                )
            } else {
                emit(null)
            }
        }.flowOn(dispatcher)
    }

    /**
     * Keeps only favorite entries that carry an emotion whose emotionUserId equals userId. For
     * example, an entry with emotions from users 5 and 7 stays in the list when the user is 7 and
     * is dropped when the user is 6. When there is no user, only emotions with emotionUserId 0
     * match.
     */
    private fun getFavoriteAlbum(
        userId: Long,
        journalId: Long,
    ): Flow<Album?> {
        return flow {
            val entries = entryDao
                .getFavoriteEntries(journalId)
                .orEmpty()
                .filter {
                    // The isNullOrEmpty check drops entries with null emotions before map is
                    // called on them.
                    !it.emotions.isNullOrEmpty() &&
                    it.emotions.map { subEmotion ->
                        subEmotion.emotionUserId
                    }.contains(userId)
                }
                .map { it.toEntryData() }
            if (entries.isNotEmpty()) {
                emit(
                    Album(
                        2L,
                        FAVORITE_ALBUM_TITLE,
                        "",
                        0L,
                        "",
                        false,
                        true,
                        "",
                        journalId,
                        userId,
                        entries.random().entry.blob,
                        entries.map { it.entry.entryId }
                    ).apply {
                        smartAlbumEntries = entries
                        smartAlbumUrl = entries.random().entry.blob.medium
                        smartType = SmartAlbumType.MY_FAVORITES
                    }
                )
            } else {
                emit(null)
            }
        }.flowOn(dispatcher)
    }

    /**
     * Runs the same getFavoriteEntries query with no user filter. Every entry in the favorite
     * album therefore also appears here.
     */
    private fun getFamilyFavoriteAlbum(
        userId: Long,
        journalId: Long,
    ): Flow<Album?> {
        return flow {
            val entries = entryDao
                .getFavoriteEntries(journalId).orEmpty()
                .map { it.toEntryData() }
            if (entries.isNotEmpty()) {
                emit(
                    Album(
                        3L,
                        FAMILY_FAVORITE_ALBUM_TITLE,
                        "",
                        0L,
                        "",
                        false,
                        true,
                        "",
                        journalId,
                        userId,
                        entries.random().entry.blob,
                        entries.map { it.entry.entryId }
                    ).apply {
                        smartAlbumEntries = entries
                        smartAlbumUrl = entries.random().entry.blob.medium
                        smartType = SmartAlbumType.FAMILY_FAVORITES
                    }
                )
            } else {
                emit(null)
            }
        }.flowOn(dispatcher)
    }

    /**
     * Selects entries whose date falls in the current month, by passing getMonthlyEntries a
     * year-month prefix. The month is zero-padded, so month 3 becomes "03" while month 11 stays
     * "11".
     */
    private fun getCurrentMonthAlbum(
        userId: Long,
        journalId: Long,
    ): Flow<Album?> {
        return flow {
            val now = LocalDate.now()
            // Entry dates of the current month start with "yyyy-MM"
            val month =
                if (now.monthValue < 10) "0${now.monthValue}" else "${now.monthValue}"
            val entryDateForCurrentMonth = "${now.year}-$month"
            val entries = entryDao
                .getMonthlyEntries(journalId, entryDateForCurrentMonth)
                .map { it.toEntryData() }
            if (entries.isNotEmpty()) {
                // Turns the enum name into a title, for example MARCH becomes "March", followed by
                // the year. LocalDate.now() is read again here rather than reusing now.
                val monthName = LocalDate.now().month.name.lowercase().replaceFirstChar { it.uppercase() }
                val currentTitle = "$monthName ${LocalDate.now().year}"
                emit(
                    Album(
                        4L,
                        currentTitle,
                        "",
                        0L,
                        "",
                        false,
                        true,
                        "",
                        journalId,
                        userId,
                        entries.random().entry.blob,
                        entries.map { it.entry.entryId }
                    ).apply {
                        smartAlbumEntries = entries
                        smartAlbumUrl = entries.random().entry.blob.medium
                        smartType = SmartAlbumType.CURRENT_MONTH
                    }
                )
            } else {
                emit(null)
            }
        }.flowOn(dispatcher)
    }

    /**
     * Builds one album per child in the journal that has tagged entries, and emits the whole list
     * once. Children without entries are left out, and a null child list gives an empty list. Any
     * exception while building discards the albums built so far, so the emission is either
     * complete or empty.
     */
    override suspend fun getChildrenAlbums(journalId: Long): Flow<List<Album?>> {
        return flow {
            val userId = userDao.getUser()?.userId ?: 0L
            val childrenList = childDao.getChildrenInJournal(journalId)?.map { it.toChild() }
            val albums = mutableListOf<Album>()
            try {
                childrenList?.forEach { child ->
                    val entries = childTagDao
                        .getEntryIdsForChild(child.childId)
                        .run {
                            // The child's entry ids pass through limitRoomEntries before
                            // getEntriesByIds is called.
                            entryDao.getEntriesByIds(limitRoomEntries(this)).map { it.toEntryData() }
                        }
                    if (entries.isNotEmpty()) {
                        albums.add(
                            createChildAlbum(
                                userId = userId,
                                journalId = journalId,
                                child = child,
                                entries = entries
                            )
                        )
                    }
                }
            } catch (exception: Exception) {
                // The exception is printed rather than rethrown, so collectors never see it.
                exception.printStackTrace()
                albums.clear()
            }
            // Emits once, after all children have been processed, outside the try so that a
            // downstream failure is not caught here.
            emit(albums)
        }.flowOn(dispatcher)
    }

    /**
     * Requires a non-empty entries list, because random() throws NoSuchElementException on an
     * empty list. getChildrenAlbums checks this before calling. The title falls back to "Child"
     * when firstName is null.
     */
    private fun createChildAlbum(
        userId: Long,
        journalId: Long,
        child: Child,
        entries: List<EntryData>,
    ): Album {
        return Album(
            child.childId,
            child.firstName ?: "Child",
            "",
            0L,
            "",
            false,
            true,
            "",
            journalId,
            userId,
            entries.random().entry.blob,
            entries.map { it.entry.entryId }
        ).apply {
            smartAlbumEntries = entries
            smartAlbumUrl = entries.random().entry.blob.medium
            smartType = SmartAlbumType.CHILD
        }
    }

    /**
     * Builds a Pager whose remote mediator loads a journal's albums into albumDao, while the
     * paging source reads them back through albumDao.getAlbums. The Pager calls the factory lambda
     * again for each new PagingSource. The paged flow is wrapped by FetchAlbumsMappedFlow and then
     * FetchAlbumsHeaderFlow, with isAtLeastCoho passed to the header flow. Nothing runs until the
     * flow is collected, and flowOn moves that upstream work onto the dispatcher.
     */
    @OptIn(ExperimentalPagingApi::class)
    override fun fetchAlbums(
        journalId: Long,
        pageSize: Int,
        isAtLeastCoho: Boolean,
    ): Flow<PagingData<UIModel>> =
        Pager(
            config = PagingConfig(pageSize = pageSize),
            remoteMediator = AlbumRemoteMediator(
                albumDao = albumDao,
                tagEntryDao = tagEntryDao,
                retrofitClient = retrofitClient,
                journalId = journalId,
                dispatcher = dispatcher
            ),
            pagingSourceFactory = { albumDao.getAlbums(journalId) }
        ).flow.let { FetchAlbumsMappedFlow(it) }.run {
            FetchAlbumsHeaderFlow(this, isAtLeastCoho)
        }.flowOn(dispatcher)

    /**
     * Creates an album remotely, maps the response to an entity, inserts it, then maps it to a
     * domain album. Unlike getAlbumsByJournalId, this method stores no tag entries, and the Error
     * wraps this.exception as is, with no GenericException(null) fallback.
     */
    override suspend fun createNewAlbum(
        journalId: Long,
        body: CreateAlbumBody,
    ): Resource<Album> {
        return withContext(dispatcher) { createNewAlbumApiCall(this@AlbumRepositoryImpl, journalId, body) }.run {
            if (this is Resource.Error) Resource.Error(GenericException(GenericException(this.exception)))
            else {
                this.data?.let { response ->
                    val mappedResponse = try {
                        withContext(Dispatchers.Default) {
                            mapCreateAlbumResponseToEntity(response)
                        }
                    } catch (exception: Exception) {
                        // This is a non-local return, so it leaves createNewAlbum directly.
                        return Resource.Error(GenericException(GenericException(exception)))
                    }
                    mappedResponse?.let { album ->
                        withContext(dispatcher) {
                            insertAlbumEntity(this@AlbumRepositoryImpl, album)
                        }
                        try {
                            Resource.Success(
                                withContext(Dispatchers.Default) {
                                    mapAlbumEntityToAlbum(album)
                                }
                            )
                        } catch (exception: Exception) {
                            Resource.Error(GenericException(exception))
                        }
                    } ?: Resource.Error(GenericException(GenericException(null)))
                } ?: Resource.Error(GenericException(GenericException(null)))
            }
        }
    }

    /**
     * On success, updateAlbumWithEntries applies the response to the stored album, and the
     * response is returned unchanged. An Error passes its exception through without extra
     * wrapping.
     */
    override suspend fun addAlbumEntries(
        journalId: Long,
        albumId: Long,
        entries: List<Long>,
    ): Resource<AddEntriesToAlbumResponse> {
        return withContext(dispatcher) { addAlbumEntriesApiCall(this@AlbumRepositoryImpl, journalId, albumId, entries) }.run {
            if (this is Resource.Error) Resource.Error(this.exception ?: GenericException(null))
            else {
                this.data?.let { response ->
                    withContext(dispatcher) { updateAlbumWithEntries(this@AlbumRepositoryImpl, albumId, response) }
                    // This return exits addAlbumEntries. The Elvis branch after it is reached only
                    // when data is null.
                    return Resource.Success(this.data)
                } ?: Resource.Error(GenericException(null))
            }
        }
    }

    /**
     * Converts the given entry ids into the list of ids actually sent to the server, makes the
     * removal call, then updates local tags. filterEntryIds is filled in place by
     * collectTagEntryIds.
     */
    override suspend fun removeAlbumEntries(
        journalId: Long,
        albumId: Long,
        entries: List<Long>,
    ): Resource<GenericPostResponse> {
        val filterEntryIds = mutableListOf<Long>()
        // This must finish before the call, because both the request and removeTagsFromAlbum use
        // the filled list. If it is skipped, an empty list is sent.
        withContext(dispatcher) { collectTagEntryIds(entries, albumId, filterEntryIds) }
        return withContext(dispatcher) { removeAlbumEntriesSafeApiCall(journalId, albumId, filterEntryIds) }.run {
            if (this is Resource.Error) Resource.Error(this.exception ?: GenericException(null))
            else {
                this.data?.let {
                    withContext(dispatcher) {
                        // Gets both the collected ids and the original entry ids, because the
                        // request used the former while the caller passed the latter.
                        removeTagsFromAlbum(
                            albumId = albumId,
                            tagEntryIds = filterEntryIds,
                            entries = entries
                        )
                    }
                    return Resource.Success(this.data)
                } ?: Resource.Error(GenericException(null))
            }
        }
    }

    /**
     * Deletes albums on the server, then from the local table, and returns the mapped response.
     * The local rows are removed before deleteAlbumsMapData runs, so an exception there returns an
     * Error even though the rows are already gone.
     */
    override suspend fun deleteAlbums(journalId: Long, albumIds: List<Long>): Resource<String> {
        return withContext(dispatcher) { deleteAlbumsSafeApiCall(this@AlbumRepositoryImpl, journalId, albumIds) }.run {
            if (this is Resource.Error) Resource.Error(GenericException(this.exception ?: GenericException(null)))
            else {
                this.data?.let { response ->
                    withContext(dispatcher) {
                        deleteAlbumsFromDao(this@AlbumRepositoryImpl, albumIds)
                    }
                    try {
                        return withContext(Dispatchers.Default) {
                            Resource.Success(deleteAlbumsMapData(response))
                        }
                    } catch (exception: Exception) {
                        return Resource.Error(GenericException(exception))
                    }
                } ?: Resource.Error(GenericException(GenericException(null)))
            }
        }
    }

    /**
     * Clears the local album table only. No network call is made and the dispatcher is not
     * switched, so this runs on the caller's context.
     */
    override suspend fun deleteAllAlbums() {
        albumDao.deleteAllAlbums()
    }

    /**
     * Same sequence as createNewAlbum, but with edit helpers. The edited entity is written through
     * insertAlbumEntity, the same insert used for new albums.
     */
    override suspend fun editAlbum(
        journalId: Long,
        albumId: Long,
        editAlbumBody: EditAlbumBody,
    ): Resource<Album> {
        return withContext(dispatcher) { editAlbumSafeApiCall(this@AlbumRepositoryImpl, journalId, albumId, editAlbumBody) }.run {
            if (this is Resource.Error) Resource.Error(GenericException(GenericException(this.exception)))
            else {
                this.data?.let { response ->
                    val mappedResponse = try {
                        withContext(Dispatchers.Default) {
                            editAlbumMapData(response)
                        }
                    } catch (exception: Exception) {
                        return Resource.Error(GenericException(GenericException(exception)))
                    }
                    mappedResponse?.let { album ->
                        withContext(dispatcher) {
                            insertAlbumEntity(this@AlbumRepositoryImpl, album)
                        }
                        try {
                            Resource.Success(
                                withContext(Dispatchers.Default) {
                                    editAlbumToAlbum(album)
                                }
                            )
                        } catch (exception: Exception) {
                            Resource.Error(GenericException(exception))
                        }
                    } ?: Resource.Error(GenericException(GenericException(null)))
                } ?: Resource.Error(GenericException(GenericException(null)))
            }
        }
    }

    /**
     * Reorders entries: setTagIds fills filterEntryIds from the given entry ids and the album
     * before the call, and the server receives that list in place of entryIds. When the response
     * has tag entries, replaceTags swaps the stored ones. The album is then written with
     * updateAlbumInDB rather than inserted.
     */
    override suspend fun reorderAlbumEntries(
        journalId: Long,
        albumId: Long,
        entryIds: List<Long>,
    ): Resource<Album> {
        val filterEntryIds = mutableListOf<Long>()
        withContext(dispatcher) { setTagIds(entryIds, albumId, filterEntryIds) }
        return withContext(dispatcher) { safeApiCall(journalId, albumId, filterEntryIds) }.run {
            if (this is Resource.Error) {
                Resource.Error(GenericException(GenericException(this.exception ?: GenericException(null))))
            } else {
                this.data?.let { response ->
                    response.tag?.tagEntries?.let {
                        withContext(dispatcher) {
                            // Skipped entirely when response.tag or its tagEntries is null. In
                            // that case the stored tag entries stay as they were.
                            replaceTags(response, it)
                        }
                    }
                    val mappedResponse = try {
                        withContext(Dispatchers.Default) {
                            // Returns null when no entity can be made from the response, and that
                            // null leads to the Error below.
                            response.toEntityOrNull()
                        }
                    } catch (exception: Exception) {
                        return Resource.Error(GenericException(GenericException(exception)))
                    }
                    mappedResponse?.let { album ->
                        withContext(dispatcher) {
                            updateAlbumInDB(album)
                        }
                        try {
                            Resource.Success(
                                withContext(Dispatchers.Default) {
                                    editAlbumToAlbum(album)
                                }
                            )
                        } catch (exception: Exception) {
                            Resource.Error(GenericException(exception))
                        }
                    } ?: Resource.Error(GenericException(GenericException(null)))
                } ?: Resource.Error(GenericException(GenericException(GenericException(null))))
            }
        }
    }
}
