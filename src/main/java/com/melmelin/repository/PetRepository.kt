/*
 * Implements PetDataSource by passing getPet straight to the injected local source, so a null from
 * that source reaches callers unchanged.
 */
package com.melmelin.repository

import com.melmelin.data.PetDataSource
import com.melmelin.models.Pet
import com.melmelin.testing.OpenForTesting

@OpenForTesting
class PetRepository(
    private val localDataSource: PetDataSource
) : PetDataSource {

    override suspend fun getPet(petId: Long): Pet? = localDataSource.getPet(petId)

}
