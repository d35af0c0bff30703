/*
 * Maps a stored pet row to domain objects. toPet copies every column, with petId becoming id.
 * toBean keeps only id, name, avatars and createdAt, and tags the result BeanType.PET.
 */
package com.melmelin.data.database.tables

import com.melmelin.domain.model.Bean
import com.melmelin.domain.model.BeanType
import com.melmelin.domain.model.Pet

fun PetEntity.toPet() = Pet(
    id = this.petId,
    name = this.name,
    breed = this.breed,
    species = this.species,
    adopt = this.adopt,
    size = this.size,
    sex = this.sex,
    deleted = this.deleted,
    birthday = this.birthday,
    avatars = this.avatars,
    petJournalId = this.petJournalId,
    createdAt = this.createdAt,
    updatedAt = this.updatedAt
)

fun PetEntity.toBean() = Bean(
    id = petId,
    name = name,
    avatars = avatars,
    createdAt = createdAt,
    beanType = BeanType.PET
)
