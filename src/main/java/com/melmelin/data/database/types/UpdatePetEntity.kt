/*
 * Holds the fields for updating one pet record. Only petId is non-null, so it alone is always
 * present and picks the record. Every other field may be null, including the species, size and sex
 * enums, the avatars and the two Long timestamps.
 */
package com.melmelin.data.database.types

import com.melmelin.data.database.enumDatabaseTypes.PetSize
import com.melmelin.data.database.enumDatabaseTypes.PetType
import com.melmelin.data.database.enumDatabaseTypes.SexType
import com.melmelin.domain.model.Avatars

data class UpdatePetEntity(val petId:Long,
                           val name:String?,
                           val breed:String?,
                           val species: PetType?,
                           val adopt:String?,
                           val size: PetSize?,
                           val sex: SexType?,
                           val deleted:Boolean?,
                           val birthday:String?,
                           val avatars: Avatars?,
                           val createdAt:Long?,
                           val updatedAt:Long?)
