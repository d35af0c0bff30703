package com.melmelin.domain.model

import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so even an empty JSON object parses.
 */
@JsonClass(generateAdapter = true)
data class ErrorResponse(
    val status: String?,
    val detailedMessage: String?,
    val message: String?,
    val errors: List<Error>?,
    val errorId: String?,
)
