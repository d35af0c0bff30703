package com.melmelin.feature.pet.editpet

import com.melmelin.base.model.payload.PetUpdatePayLoad
import com.melmelin.base.model.response.PetResponse
import com.melmelin.extensions.toSimpleString
import com.melmelin.global.Application
import com.melmelin.models.Pet
import io.reactivex.functions.Function

internal class EditPetProfileSavePetWithoutAvatarStoreLocally(
    private val triple: Triple<Any?, PetUpdatePayLoad, Long>
) : Function<PetResponse, Pair<PetResponse, Long>> {
    override fun apply(petResponse: PetResponse): Pair<PetResponse, Long> {
        // Copies the server's pet into a new local Pet and saves it. Birthday is converted
        // unconditionally; a missing adoption date stays null.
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

            // Saved before emitting, so the local database already holds the edit when navigation
            // starts.
            Application.appDB.addPet(pet)
            Pair(petResponse, triple.third)
        }
    }
}
