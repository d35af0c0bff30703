/*
 * Pairs a status string with a single pet model from a response.
 */
package com.melmelin.base.model.response

data class PetResponse(
    val status: String,
    val pet: PetModelResponse
)
