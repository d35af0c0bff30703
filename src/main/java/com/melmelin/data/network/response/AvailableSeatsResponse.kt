/*
 * A null seatedUsers differs from an empty list; status and seatsLeft are non-null.
 */
package com.melmelin.data.network.response

data class AvailableSeatsResponse(
    val status: String,
    val seatedUsers: List<SeatedUser>?,
    val seatsLeft: Int,
)
