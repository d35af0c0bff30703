/*
 * Passes the response and the held pet to mapPetResponse, then emits that pet with both count
 * strings, unchanged, as one triple.
 */
package com.melmelin.feature.pet.petprofile

import com.melmelin.base.model.response.PetModelResponse
import com.melmelin.extensions.mapPetResponse
import com.melmelin.models.Pet
import io.reactivex.functions.Function

class MapPetResponseToTripleByIdWithoutLocalPets(val pet: Pet, val petCountEntries: String, val petCountMilestones: String) : Function<PetModelResponse, Triple<Pet, String, String>> {

    override
    fun apply(petModelResponse: PetModelResponse): Triple<Pet, String, String> {
        mapPetResponse(pet, petModelResponse)
        // Each call returns the same pet object given to the constructor, so every emission shares
        // it.
        return Triple(pet, petCountEntries, petCountMilestones)
    }
}
