/*
 * Holds a status, an optional message and a non-null geolocationAllowed flag.
 */
package com.melmelin.data.network.response

data class GetGeolocationResponse(
    val status: String,
    val message: String?,
    val geolocationAllowed: Boolean
)
