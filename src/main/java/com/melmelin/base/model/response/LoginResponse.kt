/*
 * Groups the login status text, user-created flag, user and access token.
 */
package com.melmelin.base.model.response

data class LoginResponse(
    val didCreateUser: Boolean,
    val status: String,
    val user: User,
    val accessToken: String
)
