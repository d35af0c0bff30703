/*
 * Redeems a gift by posting the payload to gifts/redeem; an HTTP error comes back inside the
 * Response, not as an exception.
 */
package com.melmelin.data.network.api

import com.melmelin.data.network.payload.GiftingRedeemPayload
import com.melmelin.data.network.payload.GiftingRedeemResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface GiftingAPI {
    @POST("gifts/redeem")
    suspend fun redeemGift(
        @Body body: GiftingRedeemPayload
    ): Response<GiftingRedeemResponse>
}
