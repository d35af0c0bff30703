/*
 * Holds only the status string returned by a location update.
 */
package com.melmelin.data.network.response

data class UpdateLocationResponse(
    val status: String
)
