/*
 * Redeem screen state: a loading flag, an optional error, and a result that starts as EMPTY.
 */
package com.melmelin.feature.gifting

import com.melmelin.data.repository.gifting.GiftingRepositoryImpl

data class RedeemUiState(
    val loading: Boolean = false,
    val error: Throwable? = null,
    val redeemResult: GiftingRepositoryImpl.RedeemGiftResponseType = GiftingRepositoryImpl.RedeemGiftResponseType.EMPTY
)
