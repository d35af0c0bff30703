/*
 * Serves pet data by reading lists and single pets from the local database through the DAO. For
 * adding and updating, it first sends the pet payload and an optional image to the network API,
 * and writes the returned pet to the database only when that call succeeds. Every method runs on
 * the injected IO dispatcher, and network results come back wrapped in Resource as either Success
 * with data or Error with an exception.
 */
package com.melmelin.data.repository.pet

import com.melmelin.data.database.dao.PetDao
import com.melmelin.data.database.tables.PetEntity
import com.melmelin.data.database.tables.toPet
import com.melmelin.data.database.types.UpdatePetEntity
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.mapData
import com.melmelin.data.network.common.safeApiCall
import com.melmelin.data.network.model.toPetEntity
import com.melmelin.data.network.model.toUpdatePetEntity
import com.melmelin.data.network.payload.PetPayload
import com.melmelin.data.network.retrofit.RetrofitClient
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.model.Pet
import com.melmelin.domain.repository.PetRepository
import com.melmelin.exception.GenericException

import java.io.File

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

@Singleton
class PetRepositoryImpl @Inject constructor(
    private val petDao: PetDao,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    internal val retrofitClient: RetrofitClient,
) : PetRepository {

    override suspend fun getPets(): List<Pet> = withContext(ioDispatcher) {
        // A null list from the DAO becomes an empty list, so callers get an empty result instead
        // of null.
        petDao.getAllPets()?.map { it.toPet() } ?: emptyList()
    }

    override suspend fun getPets(journalId: Long): List<Pet> = withContext(ioDispatcher) {
        petDao.getPetsInJournal(journalId)?.map { it.toPet() } ?: emptyList()
    }

    override suspend fun getPet(petId: Long): Pet = withContext(ioDispatcher) {
        petDao.getPet(petId).toPet()
    }


    override suspend fun updatePet(
        payload: PetPayload,
        file: File?,
        journalId: Long,
    ): Resource<UpdatePetEntity?> = withContext(ioDispatcher) {
        val responseApi = safeApiCall(ioDispatcher) {
            val multipartBody: MultipartBody.Part? = file?.let { nnFile ->
                MultipartBody.Part.createFormData(
                    "file", nnFile.name, nnFile.asRequestBody("image/*".toMediaTypeOrNull())
                )
            }

            val response = retrofitClient.petAPI.updatePet(payload, multipartBody, journalId)
            return@safeApiCall response
        }
        // A Success whose mapped data is null becomes an Error with a GenericException, and an
        // Error lacking an exception is given one, so the database is written only with a non-null
        // pet from a successful call.
        when (val response = responseApi.mapData { it.pet.toUpdatePetEntity() }) {
            is Resource.Success -> response.data?.let {
                petDao.updatePet(it)
                Resource.Success(it)
            } ?: Resource.Error(GenericException(null))

            is Resource.Error -> Resource.Error(response.exception ?: GenericException(null))
        }
    }


    override suspend fun addPet(
        payload: PetPayload,
        file: File?,
        journalId: Long,
    ): Resource<Pet> = withContext(ioDispatcher) {
        val responseApi = safeApiCall(ioDispatcher) {
            val multipartBody: MultipartBody.Part? = file?.let { nnFile ->
                MultipartBody.Part.createFormData(
                    "file", nnFile.name, nnFile.asRequestBody("image/*".toMediaTypeOrNull())
                )
            }

            val response = retrofitClient.petAPI.addPet(payload, multipartBody, journalId)
            return@safeApiCall response
        }
        // This follows the same flow as updatePet, except the network pet is tied to journalId
        // during conversion and is inserted rather than updated.
        val savedPet: Resource<PetEntity> = when (val response = responseApi.mapData {
            it.pet.toPetEntity(journalId)
        }
        ) {
            is Resource.Success -> response.data?.let {
                petDao.insertPet(it)
                Resource.Success(it)
            } ?: Resource.Error(GenericException(null))

            is Resource.Error -> Resource.Error(response.exception ?: GenericException(null))
        }
        // The returned Pet is built from the entity just inserted, not from a new database read.
        savedPet.mapData { it.toPet() }
    }

    override suspend fun insertPets(pets: List<PetEntity>) { withContext(ioDispatcher) {
        petDao.insertPets(pets)
    } }
}
