/*
 * Sign-up result: whether a user was created, status, user and access token.
 */
package com.melmelin.model

data class SignUpResponse(val didCreateUser: Boolean, val status: String, val user: User, val accessToken: String)
