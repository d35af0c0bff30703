/*
 * Holds one error entry whose key, type and message are all required.
 */
package com.melmelin.domain.model

import com.squareup.moshi.JsonClass
import com.melmelin.domain.enums.ErrorMessageEnum

@JsonClass(generateAdapter = true)
data class Error(
    val key: ErrorMessageEnum,
    val type: String,
    val message: String
)
