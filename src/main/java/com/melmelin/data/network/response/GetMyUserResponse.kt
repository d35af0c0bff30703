/*
 * Holds a required status and user with an optional message.
 */
package com.melmelin.data.network.response

import com.melmelin.data.network.model.UserNetwork

data class GetMyUserResponse(
    val status: String,
    val message: String?,
    val user: UserNetwork
)
