/*
 * Manages access to a journal through two separate collections under the journal path: pending
 * invites and accepted followers, each with its own delete and update call. Invites are created by
 * POST and removed by DELETE. Both update calls send the same UpdateFollowerPayload, so changing
 * that payload changes both requests.
 */
package com.melmelin.data.network.api

import com.melmelin.data.network.payload.InviteFollowerPayload
import com.melmelin.data.network.payload.UpdateFollowerPayload
import com.melmelin.data.network.response.GenericPostResponse
import com.melmelin.data.network.response.InviteFollowerResponse
import com.melmelin.data.network.response.UpdateFollowerResponse
import com.melmelin.data.network.response.UpdateInviteeResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

interface FollowersAPI {

    @POST("journals/{journalId}/invites?")
    suspend fun addNewFollower(
        @Path("journalId") journalId: Long,
        @Body invitePayload: InviteFollowerPayload
    ): Response<InviteFollowerResponse>

    @DELETE("journals/{journalId}/invites/{inviteId}")
    suspend fun deleteInvitee(
        @Path("journalId") journalId: Long,
        @Path("inviteId") inviteId: Long
    ): Response<GenericPostResponse>

    @DELETE("journals/{journalId}/followers/{followerId}")
    suspend fun deleteFollower(
        @Path("journalId") journalId: Long,
        @Path("followerId") followerId: Long
    ): Response<GenericPostResponse>

    @POST("journals/{journalId}/followers/{followerId}")
    suspend fun updateFollower(
        @Path("journalId") journalId: Long,
        @Path("followerId") followerId: Long,
        @Body body: UpdateFollowerPayload
    ): Response<UpdateFollowerResponse>

    @POST("journals/{journalId}/invites/{id}")
    suspend fun updateInvitee(
        @Path("journalId") journalId: Long,
        @Path("id") inviteeId: Long,
        @Body body: UpdateFollowerPayload
    ): Response<UpdateInviteeResponse>
}
