/*
 * Pairs a status string with the user object returned after an update.
 */
package com.melmelin.data.network.response

import com.melmelin.data.network.model.UserNetwork

data class UpdateUserResponse(
    val status: String,
    val user: UserNetwork
)
