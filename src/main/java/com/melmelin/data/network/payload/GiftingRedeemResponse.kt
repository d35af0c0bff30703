/*
 * Holds one status string for a gift redemption reply, with no other fields.
 */
package com.melmelin.data.network.payload

data class GiftingRedeemResponse(val status: String)
