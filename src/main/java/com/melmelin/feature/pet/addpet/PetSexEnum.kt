/*
 * Sex choices for a pet, including an Unsure option.
 */
package com.melmelin.feature.pet.addpet

enum class PetSexEnum {
    Male,
    Female,
    Unsure
}
