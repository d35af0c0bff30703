/*
 * Finds, in a pet-list response, the first pet whose id equals the pair's second element, or null
 * when no pet matches.
 */
package com.melmelin.feature.pet.petprofile

import com.melmelin.base.model.response.GetPetResponse
import com.melmelin.base.model.response.PetModelResponse
import io.reactivex.functions.Function

class FindPetByIdMissingFromLocalPetsMapper(val data: Pair<*, * >) : Function<GetPetResponse, PetModelResponse> {

    override
    fun apply(response: GetPetResponse): PetModelResponse? = response.pets.
            firstOrNull {
                // The pair's second element is cast to Number, so an Int or a Long id both compare
                // as a Long.
                pet -> pet.id == (data.second as Number).toLong()
            }
}
