/*
 * Carries only a required status and an optional message.
 */
package com.melmelin.data.network.response

data class InviteFollowerResponse(
    val status: String,
    val message: String?
)
