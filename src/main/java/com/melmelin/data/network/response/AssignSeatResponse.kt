/*
 * Carries a required status and Seat, plus a message that may be null.
 */
package com.melmelin.data.network.response

data class AssignSeatResponse(
    val status: String,
    val message: String?,
    val seat: Seat,
)
