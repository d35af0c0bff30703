/*
 * Declares Retrofit calls for onboarding cards: a GET that lists them and PUTs that set one card's
 * user status. No status PUT sends a body. The status is chosen by the fixed path suffix, either
 * completed or ignored.
 */
package com.melmelin.data.network.api

import com.melmelin.data.network.response.GenericPostResponse
import com.melmelin.data.network.response.GetOnboardingCardsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CallToActionAPI {

    /**
     * Both client id and client version are sent as queries, so the server can pick cards per app
     * build.
     */
    @GET("onboarding-cards")
    suspend fun getOnboardingCards(
        @Query("clientId") clientId: String,
        @Query("clientVersion") clientVersion: String
    ): Response<GetOnboardingCardsResponse>

    @PUT("onboarding-cards/{onboardingCardId}/user-status/completed")
    suspend fun setOnboardCardCompleted(
        @Path("onboardingCardId") onboardingCardId: Long
    ): Response<GenericPostResponse>

    @PUT("onboarding-cards/{onboardingCardId}/user-status/ignored")
    suspend fun setOnboardCardIgnored(
        @Path("onboardingCardId") onboardingCardId: Long
    ): Response<GenericPostResponse>

    /**
     * Uses the same path as setOnboardCardIgnored and only adds journalId as a query, to tie the
     * ignore to one journal.
     */
    @PUT("onboarding-cards/{onboardingCardId}/user-status/ignored")
    suspend fun setOnboardCardIgnoredWithJournalId(
        @Path("onboardingCardId") onboardingCardId: Long,
        @Query("journalId") journalId: Long
    ): Response<GenericPostResponse>
}
