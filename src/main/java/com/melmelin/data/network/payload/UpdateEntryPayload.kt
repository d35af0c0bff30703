/*
 * Bundles a date, optional coordinates, privacy flag, caption, pin time and lists of pet and child
 * ids.
 */
package com.melmelin.data.network.payload

/**
 * Caption defaults to an empty string, not null, while the other optional fields default to null.
 */
data class UpdateEntryPayload(
    val clientId: String = "b5826a03-9897-4999-a547-d9f09012fc12",
    val year: Int,
    val month: Int,
    val day: Int,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val privateMode: Boolean,
    val caption: String? = "",
    val pinnedTimestamp: Long? = null,
    val pets: List<Long>? = null,
    val children: List<Long>? = null
)
