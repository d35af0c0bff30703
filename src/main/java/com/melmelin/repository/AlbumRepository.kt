/*
 * Serves album data as LiveData of Resource by combining two local data sources with TagService
 * calls. Stories, album entries and album details are read only from the local sources through
 * DatabaseResource. Album covers use NetworkBoundResource: they read the local store, decide
 * whether to fetch using a per-journal rate limiter, and ask the service only for albums changed
 * since the newest local one. Each write (create, edit, add, reorder or delete) is a
 * NetworkResource whose shouldFetch always returns true, and it copies the server's result or the
 * request's ids into the album data source. Instances obtained through getInstance are one shared
 * object, so they also share one rate limiter.
 */
package com.melmelin.repository

import androidx.lifecycle.LiveData
import com.melmelin.api.ApiResponse
import com.melmelin.api.ApiSuccessResponse
import com.melmelin.api.TagService
import com.melmelin.data.local.AlbumDataSource
import com.melmelin.data.local.SmartAlbumDataSource
import com.melmelin.model.AddAlbumEntriesResponse
import com.melmelin.model.Album
import com.melmelin.model.AlbumEntryIds
import com.melmelin.model.AlbumIds
import com.melmelin.model.AlbumResponse
import com.melmelin.model.CreateAlbum
import com.melmelin.model.DisplayableAlbum
import com.melmelin.model.DisplayableAlbumItem
import com.melmelin.model.EditAlbumResponse
import com.melmelin.model.TagEntryIds
import com.melmelin.testing.OpenForTesting
import com.melmelin.util.AppExecutors
import com.melmelin.util.RateLimiter
import okhttp3.ResponseBody
import java.util.concurrent.TimeUnit

@OpenForTesting
class AlbumRepository(
        private val smartAlbumLocalDataSource: SmartAlbumDataSource,
        private val albumLocalDataSource: AlbumDataSource,
        private val tagService: TagService,
        private val appExecutors: AppExecutors
) {

    /**
     * Holds the rate limiter for album covers, with a 10-minute window, keyed by the journal id's
     * string form (journal 42 uses the key "42"), so each journal is limited separately.
     */
    private val repoListRateLimit = RateLimiter<String>(10, TimeUnit.MINUTES)

    /**
     * Reads smart albums for one user and journal from the local source only; no service call is
     * made here.
     */
    fun getStories(userId: Long, journalId: Long): LiveData<Resource<List<DisplayableAlbum>>> {
        return object : DatabaseResource<List<DisplayableAlbum>>(appExecutors) {
            override fun loadFromDb(): List<DisplayableAlbum>? {
                return smartAlbumLocalDataSource.getSmartAlbums(userId, journalId)
            }
        }.asLiveData()
    }

    fun getAlbumCovers(journalId: Long): LiveData<Resource<List<DisplayableAlbum>>> {
        return object : NetworkBoundResource<AlbumResponse, List<DisplayableAlbum>>(appExecutors) {

            /**
             * Holds the timestamp that createCall sends to the service; only loadFromDb sets it,
             * so until loadFromDb has run it is 0.
             */
            var since: Long = 0

            /**
             * A response whose tags are null saves nothing, so the local albums stay as they were.
             */
            override fun saveCallResult(item: AlbumResponse) {
                item.tags?.let {
                    albumLocalDataSource.insertOrUpdateAlbums(it)
                }
            }

            /**
             * The `||` short-circuits: null or empty local data fetches without consulting the
             * limiter, and with 3 cached covers the limiter alone decides for this journal's key.
             */
            override fun shouldFetch(data: List<DisplayableAlbum>?): Boolean {
                return data == null || data.isEmpty() || repoListRateLimit.shouldFetch(journalId.toString())
            }

            override fun createCall(): LiveData<ApiResponse<AlbumResponse>> {
                return tagService.getAlbumsSince(journalId, since)
            }

            /**
             * Resets the same journal key that shouldFetch checks, so a failed request does not
             * leave that key in the limiter's recorded state.
             */
            override fun onFetchFailed() {
                repoListRateLimit.reset(journalId.toString())
            }

            /**
             * Reads the last-updated value before the covers, so the request uses the newest
             * timestamp already stored for this journal.
             */
            override fun loadFromDb(): List<DisplayableAlbum>? {
                since = albumLocalDataSource.getLastUpdatedAlbum(journalId)
                return albumLocalDataSource.getAlbumCovers(journalId)
            }
        }.asLiveData()
    }

    /**
     * Lists one album's entries from the local source only.
     */
    fun getAlbumEntries(albumId: Long): LiveData<Resource<List<DisplayableAlbumItem>>> {
        return object : DatabaseResource<List<DisplayableAlbumItem>>(appExecutors) {
            override fun loadFromDb(): List<DisplayableAlbumItem>? {
                return albumLocalDataSource.getAlbumEntries(albumId)
            }
        }.asLiveData()
    }

    /**
     * Loads one album from the local source; no network request is made.
     */
    fun getAlbumDetails(albumId: Long): LiveData<Resource<Album>> {
        return object : DatabaseResource<Album>(appExecutors) {
            override fun loadFromDb(): Album? {
                return albumLocalDataSource.getAlbum(albumId)
            }
        }.asLiveData()
    }

    /**
     * Sends the new album to the service on every call; when the response carries a non-null tag,
     * that album is inserted or updated locally.
     */
    fun createAlbum(journalId: Long,
                    createAlbum: CreateAlbum): LiveData<Resource<EditAlbumResponse>> {
        return object : NetworkResource<EditAlbumResponse, EditAlbumResponse>(appExecutors) {
            override fun shouldFetch(): Boolean {
                return true
            }

            override fun processResponse(response: ApiSuccessResponse<EditAlbumResponse>): EditAlbumResponse {
                return response.body
            }

            override fun saveCallResult(item: EditAlbumResponse) {
                item.tag?.let {
                    albumLocalDataSource.insertOrUpdateAlbum(it)
                }
            }

            override fun createCall(): LiveData<ApiResponse<EditAlbumResponse>> {
                return tagService.createAlbum(journalId, createAlbum)
            }
        }.asLiveData()
    }

    /**
     * Follows the same steps as createAlbum, but calls the edit endpoint with the album id.
     */
    fun editAlbum(journalId: Long,
                  albumId: Long,
                  editedAlbum: CreateAlbum): LiveData<Resource<EditAlbumResponse>> {
        return object : NetworkResource<EditAlbumResponse, EditAlbumResponse>(appExecutors) {
            override fun shouldFetch(): Boolean {
                return true
            }

            override fun processResponse(response: ApiSuccessResponse<EditAlbumResponse>): EditAlbumResponse {
                return response.body
            }

            override fun saveCallResult(item: EditAlbumResponse) {
                item.tag?.let {
                    albumLocalDataSource.insertOrUpdateAlbum(it)
                }
            }

            override fun createCall(): LiveData<ApiResponse<EditAlbumResponse>> {
                return tagService.editAlbum(journalId, albumId, editedAlbum)
            }
        }.asLiveData()
    }


    /**
     * Stores the tagEntries from the response, not the requested ids, and stores nothing when
     * tagEntries is null.
     */
    fun addAlbumEntries(journalId: Long,
                        albumId: Long,
                        entries: AlbumEntryIds): LiveData<Resource<AddAlbumEntriesResponse>> {
        return object : NetworkResource<AddAlbumEntriesResponse, AddAlbumEntriesResponse>(appExecutors) {
            override fun shouldFetch(): Boolean {
                return true
            }

            override fun processResponse(response: ApiSuccessResponse<AddAlbumEntriesResponse>): AddAlbumEntriesResponse {
                return response.body
            }

            override fun saveCallResult(item: AddAlbumEntriesResponse) {
                item.tagEntries?.let {
                    albumLocalDataSource.insertOrUpdateAlbumEntries(it)
                }
            }

            override fun createCall(): LiveData<ApiResponse<AddAlbumEntriesResponse>> {
                return tagService.addAlbumEntries(journalId, albumId, entries)
            }
        }.asLiveData()
    }

    /**
     * Deletes albums on the server, then removes them locally.
     */
    fun deleteAlbums(journalId: Long,
                     albumIds: AlbumIds): LiveData<Resource<ResponseBody>> {
        return object : NetworkResource<ResponseBody, ResponseBody>(appExecutors) {
            override fun shouldFetch(): Boolean {
                return true
            }

            override fun processResponse(response: ApiSuccessResponse<ResponseBody>): ResponseBody {
                return response.body
            }

            /**
             * Ignores the body and deletes locally by the ids that were sent, so the local removal
             * matches the request.
             */
            override fun saveCallResult(item: ResponseBody) {
                albumLocalDataSource.deleteAlbumIds(albumIds)

            }

            override fun createCall(): LiveData<ApiResponse<ResponseBody>> {
                return tagService.deleteAlbum(journalId, albumIds)
            }
        }.asLiveData()
    }


    /**
     * Saves the album returned by the service after the reorder, if there is one, and does not
     * rewrite individual entry rows.
     */
    fun reorderAlbumEntries(journalId: Long,
                            albumId: Long,
                            tagIds: TagEntryIds
    ): LiveData<Resource<EditAlbumResponse>> {
        return object : NetworkResource<EditAlbumResponse, EditAlbumResponse>(appExecutors) {
            override fun shouldFetch(): Boolean {
                return true
            }

            override fun processResponse(response: ApiSuccessResponse<EditAlbumResponse>): EditAlbumResponse {

                return response.body
            }

            override fun saveCallResult(item: EditAlbumResponse) {
                item.tag?.let {
                    albumLocalDataSource.insertOrUpdateAlbum(it)
                }
            }

            override fun createCall(): LiveData<ApiResponse<EditAlbumResponse>> {
                return tagService.reorderAlbumEntries(journalId, albumId, tagIds)
            }
        }.asLiveData()
    }

    /**
     * Removes album entries on the server, then deletes the same tagEntryIds locally.
     */
    fun deleteAlbumEntries(journalId: Long, albumId: Long, tagEntryIds: TagEntryIds): LiveData<Resource<ResponseBody>> {
        return object : NetworkResource<ResponseBody, ResponseBody>(appExecutors) {
            override fun shouldFetch(): Boolean {
                return true
            }

            override fun processResponse(response: ApiSuccessResponse<ResponseBody>): ResponseBody {
                return response.body

            }

            /**
             * Like deleteAlbums, this uses the request's ids because the body is only a
             * ResponseBody.
             */
            override fun saveCallResult(item: ResponseBody) {
                albumLocalDataSource.deleteAlbumEntries(tagEntryIds)

            }

            override fun createCall(): LiveData<ApiResponse<ResponseBody>> {
                return tagService.deleteAlbumEntries(journalId, albumId, tagEntryIds)
            }
        }.asLiveData()
    }


    companion object {
        @Volatile
        private var INSTANCE: AlbumRepository? = null

        /**
         * Double-checked locking: the second null check inside synchronized stops two threads from
         * each building a repository; once INSTANCE is set, later arguments are ignored.
         */
        fun getInstance(smartAlbumLocalDataSource: SmartAlbumDataSource,
                        albumLocalDataSource: AlbumDataSource,
                        tagService: TagService,
                        appExecutors: AppExecutors
        ): AlbumRepository =
                INSTANCE ?: synchronized(this) {
                    INSTANCE ?: AlbumRepository(smartAlbumLocalDataSource, albumLocalDataSource, tagService, appExecutors)
                            .also { INSTANCE = it }
                }

        /**
         * Clears the shared instance, so the next getInstance builds a new repository with a new,
         * empty rate limiter.
         */
        fun destroyIntance() {
            INSTANCE = null
        }

    }
}
