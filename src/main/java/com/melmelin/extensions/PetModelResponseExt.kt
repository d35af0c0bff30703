package com.melmelin.extensions

import com.melmelin.base.model.response.PetModelResponse
import com.melmelin.models.Pet

/**
 * Copies a pet of the server's answer onto a local pet, field by field as the Pet table keeps it
 * (dates as simple date strings, the four avatar sizes).
 */
fun mapPetResponse(pet: Pet, response: PetModelResponse) {
    pet.id = response.id
    pet.name = response.name
    pet.species = response.species
    pet.breed = response.breed
    pet.size = response.size
    pet.sex = response.sex
    pet.dob = response.birthday.toSimpleString()
    pet.adopt = response.adoptionDate?.toSimpleString()
    pet.avatarOriginal = response.avatars.o
    pet.avatarSmall = response.avatars.s
    pet.avatarMedium = response.avatars.m
    pet.avatarLarge = response.avatars.l
}
