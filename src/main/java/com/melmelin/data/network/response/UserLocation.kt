/*
 * Carries a location as four non-nullable strings and has no status field.
 */
package com.melmelin.data.network.response

data class UserLocation(
    val country: String,
    val origin: String,
    val state: String,
    val city: String
)
