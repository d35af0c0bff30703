/*
 * Wraps one user username object, read by Moshi from the JSON key "user".
 */
package com.melmelin.base.model.response

import com.squareup.moshi.Json

data class PublicUsernameResponse(
    @Json(name = "user")
    val user: UserUsername
)
