/*
 * Declares the Retrofit calls for journal entries: listing, fetching, uploading, editing, pinning,
 * deleting and reordering. Every method suspends and returns a Response, so an HTTP error status
 * arrives as a value the caller checks with isSuccessful, while a connection failure still throws.
 */
package com.melmelin.data.network.api

import com.melmelin.data.network.payload.AddEntryPayload
import com.melmelin.data.network.payload.EntryReorderPayload
import com.melmelin.data.network.payload.UpdateEntryPayload
import com.melmelin.data.network.payload.UpdatePinnedPayload
import com.melmelin.data.network.response.DeleteEntryResponse
import com.melmelin.data.network.response.GetEntriesResponse
import com.melmelin.data.network.response.GetEntryResponse
import com.melmelin.data.network.response.ReorderEntriesResponse
import com.melmelin.data.network.response.UploadEntryResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface EntryAPI {

    @GET("journals/{journalId}/entries")
    suspend fun getEntriesByJournal(
        @Path("journalId") journalId: Long,
        @Query("fetchSize") fetchSize: Int,
        @Query("clientId") clientId: String
    ): Response<GetEntriesResponse>

    /**
     * The body is converted to Unit and discarded, so the HTTP status code is the only result the
     * caller can read.
     */
    @GET("entries/{entryId}/encodingStatus")
    suspend fun getEntryEncodingStatus(@Path("entryId") entryId: Long): Response<Unit>

    /**
     * The zip goes as a raw RequestBody whose media type the caller sets, and journalId travels as
     * a query value here, not in the path as in uploadEntry.
     */
    @POST("addZip")
    suspend fun uploadEntryWithZip(@Query("journalId") journalId: Long, @Body file: RequestBody):
            Response<UploadEntryResponse>

    @GET("journals/{journalId}/entries/{entryId}")
    suspend fun getEntryById(
        @Path("journalId") journalId: Long,
        @Path("entryId") entryId: Long
    ): Response<GetEntryResponse>

    @DELETE("journals/{journalId}/entries/{entryId}")
    suspend fun deleteEntry(
        @Path("journalId") journalId: Long,
        @Path("entryId") entryId: Long
    ): Response<DeleteEntryResponse>

    @GET("entries/{entryId}/uuid/{entryUuid}")
    suspend fun getEntryByIdAndUUID(
        @Path("entryId") entryId: Long,
        @Path("entryUuid") entryUuid: String
    ): Response<GetEntryResponse>

    /**
     * Uses the same method and URL as updatePinned; the two requests differ only in which payload
     * type is serialized.
     */
    @POST("journals/{journalId}/entries/{entryId}")
    suspend fun updateEntry(
        @Path("journalId") journalId: Long,
        @Path("entryId") entryId: Long,
        @Body payload: UpdateEntryPayload
    ): Response<GetEntryResponse>

    @POST("journals/{journalId}/entries/{entryId}")
    suspend fun updatePinned(
        @Path("journalId") journalId: Long,
        @Path("entryId") entryId: Long,
        @Body payload: UpdatePinnedPayload
    ): Response<GetEntryResponse>

    /**
     * Sends the payload as a part named body and, when file is non-null, a second part; Retrofit
     * skips a null part, so leaving file at its default gives a one-part request.
     */
    @Multipart
    @POST("journals/{journalId}/entries")
    suspend fun uploadEntry(
        @Path("journalId") journalId: Long,
        @Part("body") data: AddEntryPayload,
        @Part file: MultipartBody.Part? = null
    ): Response<UploadEntryResponse>

    /**
     * The date values are written with their plain integer text, so month 3 becomes the segment 3,
     * not 03.
     */
    @POST("journals/{journalId}/entries/{year}/{month}/{day}/reorder")
    suspend fun reorderEntries(
        @Path("journalId") journalId: Long,
        @Path("year") year: Int,
        @Path("month") month: Int,
        @Path("day") day: Int,
        @Body payload: EntryReorderPayload
    ): Response<ReorderEntriesResponse>
}
