/*
 * Room DAO for pets. Pets are inserted with IGNORE, so rows already stored are kept and changes go
 * through updatePet with the partial UpdatePetEntity. Reads list all pets, the pets of a journal
 * or the pets tagged on an entry, mostly sorted by petName.
 */
package com.melmelin.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melmelin.data.database.tables.PetEntity
import com.melmelin.data.database.types.UpdatePetEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PetDao: BaseDao {

    /**
     * Ignored rows come back as -1 in the result list.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertPets(pets: List<PetEntity?>): List<Long?>

    /**
     * Returns -1 when a pet with the same key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertPet(pet: PetEntity): Long

    /**
     * Returns the number of rows changed, 0 if no pet matched.
     */
    @Update
    suspend fun updatePet(payload: UpdatePetEntity): Int

    /**
     * Non-null return type, so a missing petId is not reported as null.
     */
    @Query("SELECT * FROM pet_table WHERE petId =:petId")
    suspend fun getPet(petId: Long): PetEntity

    /**
     * Get all pets
     */
    @Query("SELECT * FROM pet_table ORDER BY petName")
    suspend fun getAllPets(): List<PetEntity>

    /**
     * Resolves the entry's tags through entry_pet_tag_table and returns the pets in ascending
     * petId order, not by name.
     */
    @Query("SELECT * FROM pet_table WHERE petId IN (SELECT DISTINCT petId FROM entry_pet_tag_table WHERE entryId =:entryId) ORDER BY petId ASC")
    suspend fun getAllPetsInEntry(
        entryId: Long
    ): List<PetEntity>

    /**
     * Sorted by name within one journal.
     */
    @Query("SELECT * FROM pet_table WHERE journalId =:journalId ORDER BY petName")
    suspend fun getPetsInJournal(journalId: Long): List<PetEntity>

    /**
     * Live version of getPetsInJournal.
     */
    @Query("SELECT * FROM pet_table WHERE journalId =:journalId ORDER BY petName")
    fun getPetsInJournalFlow(journalId: Long): Flow<List<PetEntity>>

    /**
     * All pets across journals, sorted by name.
     */
    @Query("SELECT * FROM pet_table ORDER BY petName ASC")
    fun getPetsFlow(): Flow<List<PetEntity>>
}
