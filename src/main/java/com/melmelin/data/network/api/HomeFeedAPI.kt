/*
 * Reads the home feed in pages and updates single feed cards.
 */
package com.melmelin.data.network.api

import com.melmelin.data.network.model.UpdateHomeFeedCardBody
import com.melmelin.data.network.response.GetHomeFeedResponse
import com.melmelin.data.network.response.UpdateHomeFeedCardResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface HomeFeedAPI {

    /**
     * All three query values are always sent because none is nullable; activeOnly is written as
     * the text true or false.
     */
    @GET("feed")
    suspend fun getFeedItemsSince(
        @Query("activeOnly") activeOnly: Boolean,
        @Query("last") last: Long,
        @Query("fetchSize") fetchSize: Int
    ): Response<GetHomeFeedResponse>

    /**
     * Unlike the numeric ids elsewhere, cardId is a String and is URL-encoded into the path.
     */
    @POST("cards/{cardId}")
    suspend fun updateCard(
        @Path("cardId") cardId: String,
        @Body body: UpdateHomeFeedCardBody
    ): Response<UpdateHomeFeedCardResponse>
}
