/*
 * redeemGift returns a result type nested in GiftingRepositoryImpl. redeemGiftTest takes the same
 * payload and returns the Resource response directly.
 */
package com.melmelin.domain.repository

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.payload.GiftingRedeemPayload
import com.melmelin.data.network.payload.GiftingRedeemResponse
import com.melmelin.data.repository.gifting.GiftingRepositoryImpl

interface GiftingRepository : BaseRepository {
    suspend fun redeemGift(payload: GiftingRedeemPayload): GiftingRepositoryImpl.RedeemGiftResponseType
    suspend fun redeemGiftTest(payload: GiftingRedeemPayload): Resource<GiftingRedeemResponse>
}
