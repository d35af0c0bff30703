/*
 * Pairs a required pinned timestamp with a client id that has a fixed default.
 */
package com.melmelin.data.network.payload

data class UpdatePinnedPayload(
    val clientId: String = "b5826a03-9897-4999-a547-d9f09012fc12",
    val pinnedTimestamp: Long
)
