/*
 * Picks the pet with the earliest birthday from a pet-list response. It stores the pick in the
 * shared reference and also returns it, so callers holding the reference can read it later.
 */
package com.melmelin.feature.pet.petprofile

import com.melmelin.base.model.response.GetPetResponse
import com.melmelin.base.model.response.PetModelResponse
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

class OldestPetMissingFromLocalPetsMapper(val oldestPet: Ref.ObjectRef<PetModelResponse>) : Function<GetPetResponse, PetModelResponse> {

    // Keeps the pet with the earliest birthday
    override
    fun apply(response: GetPetResponse): PetModelResponse? {
        // The first pet is the starting pick, so an empty list throws IndexOutOfBoundsException.
        oldestPet.element = response.pets[0]
        for (pet in response.pets) {
            // Because the comparison is a strict after, the earlier-listed pet wins a tie: with
            // birthdays on days 3, 1, 1, the second pet is kept.
            if (oldestPet.element!!.birthday.after(pet.birthday)) {
                oldestPet.element = pet
            }
        }
        return oldestPet.element
    }
}
