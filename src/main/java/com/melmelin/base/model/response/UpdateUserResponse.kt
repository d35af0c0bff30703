/*
 * Pairs a status string with the user object returned after an update.
 */
package com.melmelin.base.model.response

data class UpdateUserResponse(
    val status: String,
    val user: User
)
