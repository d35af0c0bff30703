/*
 * Room row in pet_data describing one pet. Every column except the key is nullable.
 */
package com.melmelin.data.database.tables

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melmelin.data.database.enumDatabaseTypes.PetSize
import com.melmelin.data.database.enumDatabaseTypes.PetType
import com.melmelin.data.database.enumDatabaseTypes.SexType
import com.melmelin.domain.model.Avatars

/**
 * The key has no autoGenerate, so each row must carry its own petId.
 */
@Keep
@Entity(tableName = "pet_data")
data class PetEntity(
    @PrimaryKey
    val petId: Long,
    val name: String?,
    val breed: String?,
    val species: PetType?,
    val adopt: String?,
    val size: PetSize?,
    val sex: SexType?,
    val deleted: Boolean?,
    val birthday: String?,
    val avatars: Avatars?,
    val petJournalId: Long?,
    val createdAt: Long?,
    val updatedAt: Long?
)
