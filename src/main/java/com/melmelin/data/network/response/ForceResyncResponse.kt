/*
 * Holds a status, an optional message and the forceHistoricalResync flag.
 */
package com.melmelin.data.network.response

data class ForceResyncResponse(
    val status: String,
    val message: String?,
    val forceHistoricalResync: Boolean
)
