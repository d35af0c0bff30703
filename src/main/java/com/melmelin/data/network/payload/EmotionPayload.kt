/*
 * Pairs an emotion type string with a client id that defaults to a constant.
 */
package com.melmelin.data.network.payload

data class EmotionPayload(
    val clientId: String = "YOUR_CLIENT_ID",
    val type: String
)
