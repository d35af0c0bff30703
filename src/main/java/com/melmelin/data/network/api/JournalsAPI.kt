/*
 * Covers the journal list and each journal's lifecycle: listing, creating, updating and deleting
 * journals, plus reading a journal's invitees and followers. Deleting a journal and unfollowing
 * one use different paths but return the same RemoveJournalResponse type, so callers read both
 * results the same way.
 */
package com.melmelin.data.network.api

import com.melmelin.data.database.types.UpdateJournalEntity
import com.melmelin.data.network.model.GetInviteeResponse
import com.melmelin.data.network.payload.NewJournalPayload
import com.melmelin.data.network.response.GetFollowersResponse
import com.melmelin.data.network.response.GetJournalsResponse
import com.melmelin.data.network.response.JournalResponse
import com.melmelin.data.network.response.RemoveJournalResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface JournalsAPI {

    @GET("journals")
    suspend fun getJournals(): Response<GetJournalsResponse>

    @GET("journals/{journalId}/invites")
    suspend fun getInviteesForJournal(@Path("journalId") journalId: Long): Response<GetInviteeResponse>

    @GET("journals/{journalId}/followers")
    suspend fun getFollowersForJournal(@Path("journalId") journalId: Long): Response<GetFollowersResponse>

    @POST("journals")
    suspend fun createJournal(@Body payload: NewJournalPayload): Response<JournalResponse>

    /**
     * The body is the database type UpdateJournalEntity serialized as it stands, so adding or
     * renaming its fields also changes this request.
     */
    @POST("journals/{journalId}")
    suspend fun updateJournal(
        @Path("journalId") journalId: Long,
        @Body payload: UpdateJournalEntity
    ): Response<JournalResponse>

    @DELETE("journals/{journalId}")
    suspend fun deleteJournal(@Path("journalId") journalId: Long): Response<RemoveJournalResponse>

    /**
     * Uses the followings path with the journal id, unlike deleteJournal, which targets
     * journals/{journalId}.
     */
    @DELETE("followings/{journalId}")
    suspend fun unfollowJournal(@Path("journalId") journalId: Long): Response<RemoveJournalResponse>
}
