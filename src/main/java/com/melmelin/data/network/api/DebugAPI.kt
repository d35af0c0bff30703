/*
 * Declares debug calls under "admin": one lists the caller's debug tokens, the other posts an
 * ExchangeTokenPayload to exchange a token.
 */
package com.melmelin.data.network.api

import com.melmelin.data.network.payload.ExchangeTokenPayload
import com.melmelin.data.network.response.DebugTokensResponse
import com.melmelin.data.network.response.ExchangeTokenResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface DebugAPI {

    @GET("admin/debug-tokens/mine")
    suspend fun getDebugTokens(): Response<DebugTokensResponse>

    @POST("admin/exchangeToken")
    suspend fun exchangeToken(
        @Body payload: ExchangeTokenPayload
    ): Response<ExchangeTokenResponse>
}
