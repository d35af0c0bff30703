/*
 * Declares subscription, feature-limit, ads and seat calls. Each is suspend and returns a Resource
 * wrapping its response. getAvailableSeats and getSeatEligibleFollowers return seat and follower
 * data, and assignSeat and unAssignSeat each take a follower user id.
 */
package com.melmelin.domain.repository

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.payload.SubConfirmationPayload
import com.melmelin.data.network.response.AssignSeatResponse
import com.melmelin.data.network.response.AvailableSeatsResponse
import com.melmelin.data.network.response.GetAdsResponse
import com.melmelin.data.network.response.GetFeatureLimitByNameResponse
import com.melmelin.data.network.response.GetFeatureLimitsResponse
import com.melmelin.data.network.response.LimitByNameResponse
import com.melmelin.data.network.response.SubConfirmationResponse
import com.melmelin.data.network.response.UnassignSeatResponse
import com.melmelin.domain.model.Caregivers
import com.melmelin.model.GetLegacyPremiumResponse
import com.melmelin.model.UserSubscriptionResponse
import retrofit2.http.Body

interface SubscriptionRepository : BaseRepository {

    suspend fun getSubscriptions(): Resource<UserSubscriptionResponse>

    suspend fun confirmSubscription(@Body payload: SubConfirmationPayload): Resource<SubConfirmationResponse>

    /**
     * Both this and getFeatureLimitByName take a limit name, but they return different response
     * types.
     */
    suspend fun getUserLimitByName(limitName: String): Resource<LimitByNameResponse>
    suspend fun getFeatureLimits(): Resource<GetFeatureLimitsResponse>
    suspend fun getFeatureLimitByName(limitName: String): Resource<GetFeatureLimitByNameResponse>
    suspend fun getAdsState(feature: String): Resource<GetAdsResponse>
    suspend fun getLegacyPremium(): Resource<GetLegacyPremiumResponse>

    suspend fun getAvailableSeats(): Resource<AvailableSeatsResponse>
    /**
     * Returns a list of Caregivers rather than a dedicated response type.
     */
    suspend fun getSeatEligibleFollowers(): Resource<List<Caregivers>>
    suspend fun assignSeat(followerUserId: Long): Resource<AssignSeatResponse> 
    suspend fun unAssignSeat(followerUserId: Long): Resource<UnassignSeatResponse>
    /**
     * Journal-scoped variant of getAdsState, which takes only the feature name.
     */
    suspend fun getAdsStateByJournalId(feature: String, journalId: Long): Resource<GetAdsResponse>
}
