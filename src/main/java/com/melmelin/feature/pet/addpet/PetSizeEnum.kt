/*
 * Three size tiers, with no link to pet type or unit system.
 */
package com.melmelin.feature.pet.addpet

enum class PetSizeEnum {
    SMALL,
    MEDIUM,
    LARGE
}
