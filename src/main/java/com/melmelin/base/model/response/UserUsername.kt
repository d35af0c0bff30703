/*
 * Carries one public username as a single-field data class, and the value may be null.
 */
package com.melmelin.base.model.response

data class UserUsername(
    val publicUsername: String?
)
