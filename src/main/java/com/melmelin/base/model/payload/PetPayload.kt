/*
 * Holds a pet's details, where only name and species are required.
 */
package com.melmelin.base.model.payload

import java.util.Date

data class PetPayload(
    val name: String,
    val species: String,
    val breed: String?,
    val size: String?,
    val sex: String?,
    val birthday: Date?,
    val adoptionDate: Date?
)
