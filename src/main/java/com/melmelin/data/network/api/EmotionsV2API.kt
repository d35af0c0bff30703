/*
 * Fetches the list of emotion types from "emotion-types" with no parameters.
 */
package com.melmelin.data.network.api

import com.melmelin.data.network.response.EmotionTypeResponse
import retrofit2.Response
import retrofit2.http.GET

interface EmotionsV2API {
    @GET("emotion-types")
    suspend fun getEmotionTypes(): Response<EmotionTypeResponse>
}
