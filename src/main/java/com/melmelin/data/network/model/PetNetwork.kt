/*
 * Maps a pet received from the network into two database shapes: a full PetEntity tied to a
 * journal, and an UpdatePetEntity that carries no journal id. Both mappings turn the string
 * species, size and sex into enums the same way and mark the pet as not deleted.
 */
package com.melmelin.data.network.model

import com.melmelin.data.database.enumDatabaseTypes.PetSize
import com.melmelin.data.database.enumDatabaseTypes.PetType
import com.melmelin.data.database.enumDatabaseTypes.SexType
import com.melmelin.data.database.tables.PetEntity
import com.melmelin.data.database.types.UpdatePetEntity

data class PetNetwork(
    val id: Long,
    val name: String,
    val species: String?,
    val breed: String?,
    val size: String?,
    val sex: String?,
    val birthday: String?,
    val adoptionDate: String?,
    val avatars: AvatarsNetwork?,
)

/**
 * Example: a null species and a null sex give PetType.OTHER and SexType.UNSURE, a null size stays
 * null, and both timestamps are left null.
 */
fun PetNetwork.toPetEntity(journalId: Long): PetEntity {
    return PetEntity(
        petId = id,
        name = name,
        breed = breed,
        species = species?.let { PetType.toPetType(species) } ?: PetType.OTHER,
        adopt = adoptionDate,
        size = size?.let { PetSize.toPetSize(size) },
        sex = sex?.let { SexType.toSexType(sex) } ?: SexType.UNSURE,
        deleted = false,
        birthday = birthday,
        avatars = avatars?.let { it.toAvatars() },
        petJournalId = journalId,
        createdAt = null,
        updatedAt = null
    )
}

/**
 * Keep these conversions in step with toPetEntity, since both apply identical defaults.
 */
fun PetNetwork.toUpdatePetEntity(): UpdatePetEntity {
    return UpdatePetEntity(
        petId = id,
        name = name,
        breed = breed,
        species = species?.let { PetType.toPetType(species) } ?: PetType.OTHER,
        adopt = adoptionDate,
        size = size?.let { PetSize.toPetSize(size) },
        sex = sex?.let { SexType.toSexType(sex) } ?: SexType.UNSURE,
        deleted = false,
        birthday = birthday,
        avatars = avatars?.let { it.toAvatars() },
        createdAt = null,
        updatedAt = null
    )
}
