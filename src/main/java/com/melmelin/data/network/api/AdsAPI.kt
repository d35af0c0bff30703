/*
 * Declares Retrofit calls that read ads state from the single "ads" endpoint, both returning
 * GetAdsResponse wrapped in a Response.
 */
package com.melmelin.data.network.api

import com.melmelin.data.network.response.GetAdsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AdsAPI {

    @GET("ads")
    suspend fun getAdsState(
        @Query("feature") feature: String
    ): Response<GetAdsResponse>

    /**
     * Same path as getAdsState; the extra journalId query narrows the lookup to one journal.
     */
    @GET("ads")
    suspend fun getAdsStateByJournalId(
        @Query("feature") feature: String,
        @Query("journalId") journalId: Long
    ): Response<GetAdsResponse>

}
