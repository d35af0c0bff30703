/*
 * Mirrors PetPayload's fields, with a required Long id added in front of them.
 */
package com.melmelin.base.model.payload

import java.util.Date

data class PetUpdatePayLoad(
    val id: Long,
    val name: String,
    val species: String,
    val breed: String?,
    val size: String?,
    val sex: String?,
    val birthday: Date?,
    val adoptionDate: Date?
)
