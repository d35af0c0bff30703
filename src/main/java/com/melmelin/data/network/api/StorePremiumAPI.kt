/*
 * Reads the caller's subscription from subscription/mine into GetLegacyPremiumResponse.
 */
package com.melmelin.data.network.api

import com.melmelin.model.GetLegacyPremiumResponse

import retrofit2.Response
import retrofit2.http.GET

interface StorePremiumAPI {
    @GET("subscription/mine")
    suspend fun getLegacyPremium(): Response<GetLegacyPremiumResponse>
}
