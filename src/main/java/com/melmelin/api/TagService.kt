/*
 * Declares the album endpoints within a journal, which the server addresses as "tags". They cover
 * create, incremental fetch, delete, reorder, edit, and entry add, remove and reorder. Each
 * returns LiveData of ApiResponse, so callers observe the result rather than block. One
 * implementation is cached, built on the token-carrying authRetrofit client.
 */
package com.melmelin.api

import android.content.Context
import androidx.lifecycle.LiveData
import com.melmelin.model.AddAlbumEntriesResponse
import com.melmelin.model.AlbumEntryIds
import com.melmelin.model.AlbumIds
import com.melmelin.model.AlbumResponse
import com.melmelin.model.CreateAlbum
import com.melmelin.model.EditAlbumResponse
import com.melmelin.model.TagEntryIds
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface TagService {

    @POST("journals/{journalId}/tags")
    fun createAlbum(@Path("journalId") journalId: Long, @Body createAlbum: CreateAlbum):
            LiveData<ApiResponse<EditAlbumResponse>>

    /**
     * Returns only albums changed after timestamp, for incremental sync instead of a full reload.
     */
    @GET("journals/{journalId}/tags/since/{timestamp}")
    fun getAlbumsSince(@Path("journalId") journalId: Long, @Path("timestamp") timestamp: Long):
            LiveData<ApiResponse<AlbumResponse>>

    /**
     * Deletion is a POST with ids in the body. The raw ResponseBody is returned because no content
     * is parsed.
     */
    @POST("journals/{journalId}/deleteTags")
    fun deleteAlbum(@Path("journalId") journalId: Long, @Body deleteAlbumIds: AlbumIds):
            LiveData<ApiResponse<ResponseBody>>

    /**
     * The order of ids in the body defines the new album order, and the updated list comes back.
     */
    @POST("journals/{journalId}/reorderTags")
    fun reorderAlbums(@Path("journalId") journalId: Long, @Body reorderAlbumIds: AlbumIds):
            LiveData<ApiResponse<AlbumResponse>>

    @POST("journals/{journalId}/tags/{albumId}")
    fun editAlbum(@Path("journalId") journalId: Long, @Path("albumId") albumId: Long, @Body createAlbum: CreateAlbum):
            LiveData<ApiResponse<EditAlbumResponse>>

    /**
     * Adding takes AlbumEntryIds, while removal and reordering below take TagEntryIds.
     */
    @POST("journals/{journalId}/tags/{albumId}/addEntries")
    fun addAlbumEntries(@Path("journalId") journalId: Long, @Path("albumId") albumId: Long, @Body entryIds: AlbumEntryIds):
            LiveData<ApiResponse<AddAlbumEntriesResponse>>

    @POST("journals/{journalId}/tags/{albumId}/removeEntries")
    fun deleteAlbumEntries(@Path("journalId") journalId: Long, @Path("albumId") albumId: Long, @Body entryIds: TagEntryIds):
            LiveData<ApiResponse<ResponseBody>>

    @POST("journals/{journalId}/tags/{albumId}/reorderEntries")
    fun reorderAlbumEntries(@Path("journalId") journalId: Long, @Path("albumId") albumId: Long, @Body entryIds: TagEntryIds):
            LiveData<ApiResponse<EditAlbumResponse>>

    companion object {
        @Volatile
        private var INSTANCE: TagService? = null

        // Built once under double-checked locking. The access token read at that moment stays with
        // the instance.
        fun getInstance(context: Context?): TagService =
                INSTANCE ?: synchronized(this) {
                    INSTANCE ?: authRetrofit(context).create(TagService::class.java).let {
                        INSTANCE = it
                        it
                    }
                }

        // Dropping the instance forces the next getInstance to rebuild with the current access
        // token.
        fun destroyInstance() {
            INSTANCE = null
        }
    }
}
