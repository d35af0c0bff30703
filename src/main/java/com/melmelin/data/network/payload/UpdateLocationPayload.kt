/*
 * Immutable holder of four required location strings: city, state, country and origin.
 */
package com.melmelin.data.network.payload

data class UpdateLocationPayload(
    val city: String,
    val state: String,
    val country: String,
    val origin: String
)
