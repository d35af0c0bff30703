/*
 * Response with a status string and an invitee list that may be null.
 */
package com.melmelin.data.network.model

data class GetInviteeResponse(
    val status: String, val invitees: List<InviteeNetwork>?
)
