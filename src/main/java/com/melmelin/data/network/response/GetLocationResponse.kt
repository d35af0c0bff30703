/*
 * Holds a status, an optional message and a non-null UserLocation value.
 */
package com.melmelin.data.network.response

data class GetLocationResponse(
    val status: String,
    val message: String?,
    val location: UserLocation
)
