/*
 * Two suspending debug calls: one fetches tokens and the other exchanges a token using an
 * ExchangeTokenPayload. Both report their outcome through Resource.
 */
package com.melmelin.domain.repository

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.payload.ExchangeTokenPayload
import com.melmelin.data.network.response.DebugTokensResponse
import com.melmelin.data.network.response.ExchangeTokenResponse

interface DebugRepository : BaseRepository {
    suspend fun getDebugTokens() : Resource<DebugTokensResponse>
    suspend fun exchangeToken(payload: ExchangeTokenPayload) : Resource<ExchangeTokenResponse>
}
