/*
 * Holds only a status string as the result of unassigning a seat.
 */
package com.melmelin.data.network.response

data class UnassignSeatResponse(val status: String)
