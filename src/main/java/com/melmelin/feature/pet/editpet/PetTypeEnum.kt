/*
 * Three pet categories, with OTHER covering any non-dog, non-cat pet.
 */
package com.melmelin.feature.pet.editpet

enum class PetTypeEnum {
    DOG, CAT, OTHER
}
