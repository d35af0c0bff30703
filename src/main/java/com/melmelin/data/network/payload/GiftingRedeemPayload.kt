/*
 * Carries a single gift code string, the only field of this payload.
 */
package com.melmelin.data.network.payload

data class GiftingRedeemPayload(
    val giftCode: String
)
