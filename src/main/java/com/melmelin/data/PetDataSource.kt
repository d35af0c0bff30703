package com.melmelin.data

import com.melmelin.models.Pet

/**
 * Suspending lookup by id; the non-null return type leaves no null for a missing pet.
 */
interface PetDataSource {

    suspend fun getPet(petId: Long): Pet
}
