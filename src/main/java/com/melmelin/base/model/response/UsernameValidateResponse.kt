package com.melmelin.base.model.response

/**
 * The data class UsernameValidateResponse.
 *
 */
data class UsernameValidateResponse(
    val exists: Boolean
)
