package com.melmelin.feature.pet.editpet

import com.melmelin.base.model.payload.PetUpdatePayLoad
import com.melmelin.base.model.response.PetResponse
import com.melmelin.extensions.toSimpleString
import com.melmelin.global.Application
import com.melmelin.models.Pet
import io.reactivex.functions.Function

internal class EditPetProfileSavePetStoreLocally(
    private val triple: Triple<Any?, PetUpdatePayLoad, Long>
) : Function<PetResponse, Pair<PetResponse, Long>> {
    override fun apply(petResponse: PetResponse): Pair<PetResponse, Long> {
        // Rebuilds the local Pet from the server response and stores it before navigation.
        // Birthday is always converted; adoption date stays null when the server omits it.
        return Pet().let { pet ->
            pet.id = petResponse.pet.id
            pet.name = petResponse.pet.name
            pet.species = petResponse.pet.species
            pet.breed = petResponse.pet.breed
            pet.size = petResponse.pet.size
            pet.sex = petResponse.pet.sex
            pet.dob = petResponse.pet.birthday.toSimpleString()
            pet.adopt = petResponse.pet.adoptionDate?.toSimpleString()
            pet.avatarOriginal = petResponse.pet.avatars.o
            pet.avatarSmall = petResponse.pet.avatars.s
            pet.avatarMedium = petResponse.pet.avatars.m
            pet.avatarLarge = petResponse.pet.avatars.l

            // The write happens on the stream's thread before the pair is emitted, so later
            // readers of the local database see the edit.
            Application.appDB.addPet(pet)
            Pair(petResponse, triple.third)
        }
    }
}
