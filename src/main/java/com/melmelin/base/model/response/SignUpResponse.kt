/*
 * Pairs a status string with the user object carried alongside it.
 */
package com.melmelin.base.model.response

data class SignUpResponse(
    val status: String,
    val user: User
)
