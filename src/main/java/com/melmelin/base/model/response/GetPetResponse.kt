/*
 * Pairs a status string with a non-nullable list of pets.
 */
package com.melmelin.base.model.response

data class GetPetResponse(
    val status: String,
    val pets: List<PetModelResponse>
)
