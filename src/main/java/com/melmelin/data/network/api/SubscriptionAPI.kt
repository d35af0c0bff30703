/*
 * Covers premium subscription state and seat sharing: reading the subscription, listing available
 * seats and eligible followers, assigning or removing a follower's seat, confirming a purchase,
 * and reading feature limits. Assigning and removing a seat use the same
 * premiumSubscription/{followerUserId}/seat path, with PUT adding and DELETE removing. Both
 * therefore take the follower's user id, never a seat id.
 */
package com.melmelin.data.network.api

import com.melmelin.data.network.payload.SubConfirmationPayload
import com.melmelin.data.network.response.AssignSeatResponse
import com.melmelin.data.network.response.AvailableSeatsResponse
import com.melmelin.data.network.response.GetEligibleCaregiversResponse
import com.melmelin.data.network.response.GetFeatureLimitByNameResponse
import com.melmelin.data.network.response.GetFeatureLimitsResponse
import com.melmelin.data.network.response.LimitByNameResponse
import com.melmelin.data.network.response.SubConfirmationResponse
import com.melmelin.data.network.response.UnassignSeatResponse
import com.melmelin.model.UserSubscriptionResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface SubscriptionAPI {

    @GET("premiumSubscription")
    suspend fun getSubscriptions(): Response<UserSubscriptionResponse>

    @GET("premiumSubscription/seats")
    suspend fun getAvailableSeats(): Response<AvailableSeatsResponse>

    @GET("premiumSubscription/eligible-followers")
    suspend fun getSeatEligibleFollowers(): Response<GetEligibleCaregiversResponse>

    @PUT("premiumSubscription/{followerUserId}/seat")
    suspend fun assignSeat(
        @Path("followerUserId") followerUserId: Long
    ): Response<AssignSeatResponse>

    @DELETE("premiumSubscription/{followerUserId}/seat")
    suspend fun unAssignSeat(
        @Path("followerUserId") followerUserId: Long
    ): Response<UnassignSeatResponse>

    @POST("premiumSubscription/confirm")
    suspend fun confirmSubscription(
        @Body payload: SubConfirmationPayload
    ): Response<SubConfirmationResponse>

    /**
     * Reads a limit by name under users/me, whereas getFeatureLimitByName reads the same name
     * under feature-limits and returns a different response type; limitName is URL-encoded into
     * the path.
     */
    @GET("users/me/limits/{limitName}")
    suspend fun getUserLimitByName(
        @Path("limitName") limitName: String
    ): Response<LimitByNameResponse>

    @GET("feature-limits")
    suspend fun getFeatureLimits(): Response<GetFeatureLimitsResponse>

    @GET("feature-limits/{limitName}")
    suspend fun getFeatureLimitByName(
        @Path("limitName") limitName: String
    ): Response<GetFeatureLimitByNameResponse>
}
