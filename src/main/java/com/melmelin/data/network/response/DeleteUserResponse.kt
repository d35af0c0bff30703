/*
 * User deletion reply with a required status and an optional message.
 */
package com.melmelin.data.network.response

data class DeleteUserResponse(
    val status: String,
    val message: String?,
)
