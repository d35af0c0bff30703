/*
 * Describes a pet where only id, name and species are required, and dates are plain strings.
 */
package com.melmelin.data.network.payload

data class PetPayload(
	val id: Long,
	val name: String,
	val species: String,
	val breed: String?,
	val sex: String?,
	val size: String?,
	val birthday: String?,
	val adoptionDate: String?,
)
