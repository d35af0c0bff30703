/*
 * Lists the followers of a journal and sends invites for a set of contacts.
 */
package com.melmelin.base.network.api

import com.melmelin.base.model.payload.InviteFollowersPayload
import com.melmelin.base.model.response.GetFollowersResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface FollowerAPI {

    @GET("journals/{journalId}/followers")
    fun getFollowers(@Path("journalId") journalId: Long): Single<GetFollowersResponse>

    /**
     * The invite reply is typed as Any, so the Single mainly signals success or error.
     */
    @POST("journals/{journalId}/invites")
    fun inviteFollowers(@Path("journalId") journalId: Long,
                        @Body contacts: InviteFollowersPayload): Single<Any>
}
