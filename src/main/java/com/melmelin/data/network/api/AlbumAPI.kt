/*
 * Declares Retrofit calls for albums, which the server addresses as tags under a journal, so every
 * path starts with the journal id. Create, edit and reorder all return CreateAlbumResponse, while
 * remove-entries and delete return GenericPostResponse. Membership changes go to per-album action
 * paths, and deletion goes to one journal-level path with the ids in the body.
 */
package com.melmelin.data.network.api

import com.melmelin.data.network.model.AddEntriesAlbumBody
import com.melmelin.data.network.model.CreateAlbumBody
import com.melmelin.data.network.model.DeleteAlbumBody
import com.melmelin.data.network.model.DeleteAlbumEntriesBody
import com.melmelin.data.network.model.EditAlbumBody
import com.melmelin.data.network.model.SortTagEntriesBody
import com.melmelin.data.network.response.AddEntriesToAlbumResponse
import com.melmelin.data.network.response.CreateAlbumResponse
import com.melmelin.data.network.response.GenericPostResponse
import com.melmelin.data.network.response.GetAlbumsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AlbumAPI {

    /**
     * Both ids go in the path, so the timestamp is part of the URL rather than a query; only
     * albums since that time are requested.
     */
    @GET("journals/{journalId}/tags/since/{timestamp}")
    suspend fun getCustomAlbums(
        @Path("journalId") journalId: Long,
        @Path("timestamp") timestamp: Long
    ): Response<GetAlbumsResponse>

    @POST("journals/{journalId}/tags")
    suspend fun createAlbum(
        @Path("journalId") journalId: Long,
        @Body createAlbum: CreateAlbumBody
    ): Response<CreateAlbumResponse>

    /**
     * Editing uses POST on the album's own path rather than PUT or PATCH.
     */
    @POST("journals/{journalId}/tags/{albumId}")
    suspend fun editAlbum(
        @Path("journalId") journalId: Long,
        @Path("albumId") albumId: Long,
        @Body editAlbum: EditAlbumBody
    ): Response<CreateAlbumResponse>

    @POST("journals/{journalId}/tags/{albumId}/addEntries")
    suspend fun addAlbumEntries(
        @Path("journalId") journalId: Long,
        @Path("albumId") albumId: Long,
        @Body entryIds: AddEntriesAlbumBody
    ): Response<AddEntriesToAlbumResponse>

    @POST("journals/{journalId}/tags/{albumId}/removeEntries")
    suspend fun removeAlbumEntries(
        @Path("journalId") journalId: Long,
        @Path("albumId") albumId: Long,
        @Body entryIds: DeleteAlbumEntriesBody
    ): Response<GenericPostResponse>

    /**
     * The path placeholder is named tagId but is bound to the albumId parameter, so callers pass
     * the album id.
     */
    @POST("journals/{journalId}/tags/{tagId}/reorderEntries")
    suspend fun reorderAlbumEntries(
        @Path("journalId") journalId: Long,
        @Path("tagId") albumId: Long,
        @Body entryIds: SortTagEntriesBody
    ): Response<CreateAlbumResponse>

    /**
     * Takes no album id in the path; every album to delete is listed in the body, so one call can
     * remove several.
     */
    @POST("journals/{journalId}/deleteTags")
    suspend fun deleteAlbum(
        @Path("journalId") journalId: Long,
        @Body deleteAlbumIds: DeleteAlbumBody
    ): Response<GenericPostResponse>
}
