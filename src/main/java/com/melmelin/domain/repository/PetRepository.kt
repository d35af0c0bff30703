/*
 * Declares pet access. addPet and updatePet take a payload, an optional File and a journal id, and
 * return a Resource; the other calls read or insert pets directly.
 */
package com.melmelin.domain.repository

import com.melmelin.data.database.tables.PetEntity
import com.melmelin.data.database.types.UpdatePetEntity
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.payload.PetPayload
import com.melmelin.domain.model.Pet
import java.io.File

interface PetRepository : BaseRepository {
    suspend fun addPet(payload: PetPayload, file: File?, journalId: Long): Resource<Pet>
    suspend fun insertPets(pets: List<PetEntity>)
    suspend fun getPet(petId: Long): Pet
    suspend fun updatePet(
        payload: PetPayload,
        file: File?,
        journalId: Long
    ): Resource<UpdatePetEntity?>
    /**
     * Overloaded: this form filters by journal id, and the next takes no filter.
     */
    suspend fun getPets(journalId: Long): List<Pet>
    suspend fun getPets(): List<Pet>
}
