package com.melmelin.data

import com.melmelin.models.Pet

/**
 * Suspending lookup by id; a missing pet gives null.
 */
interface PetDataSource {

    suspend fun getPet(petId: Long): Pet?
}
