/*
 * Serves child records to the domain layer from a local DAO and a remote child API. Reads come
 * straight from the DAO and are mapped to Child domain models, either once or as a Flow. Writes go
 * to the network first inside safeApiCall, optionally with an image file as a multipart part. Only
 * a successful response that carries data is then written to the DAO. A network error and a
 * success with no data both come back as Resource.Error.
 */
package com.melmelin.data.repository.child

import com.melmelin.data.database.dao.ChildDao
import com.melmelin.data.database.tables.ChildEntity
import com.melmelin.data.database.tables.toChild
import com.melmelin.data.database.types.UpdateChildEntity
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.mapData
import com.melmelin.data.network.common.safeApiCall
import com.melmelin.data.network.model.toChildEntity
import com.melmelin.data.network.model.toChildUpdateEntity
import com.melmelin.data.network.payload.ChildPayload
import com.melmelin.data.network.response.ChildrenResponse
import com.melmelin.data.network.retrofit.RetrofitClient
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.model.Child
import com.melmelin.domain.repository.ChildRepository
import com.melmelin.exception.GenericException

import java.io.File

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

@Singleton
class ChildRepositoryImpl @Inject constructor(
    private val childDao: ChildDao,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val retrofitClient: RetrofitClient,
) : ChildRepository {

    override suspend fun getChildren(): List<Child>? {
        return withContext(ioDispatcher) {
            childDao.getAllChildren()?.map { it.toChild() }
        }
    }

    /**
     * Unlike the other reads, this one does not switch to ioDispatcher, so it runs on the caller's
     * context. A null result from the DAO becomes an empty list.
     */
    override suspend fun getChildrenFromJournal(journalId: Long): List<Child> {
        return childDao.getChildrenInJournal(journalId)?.map { it.toChild() } ?: emptyList()
    }

    override suspend fun addChild(
        payload: ChildPayload,
        file: File?,
        journalId: Long
    ): Resource<Child> {
        return withContext(ioDispatcher) {
            // The child entity is built with the given journalId, so the local row is tied to that
            // journal whatever the server returns.
            val response = safeApiCall(ioDispatcher) {
                // With no file, null is passed and the request carries no image part.
                val multipart = file?.let {
                    MultipartBody.Part.createFormData(
                        "file",
                        it.name,
                        it.asRequestBody("image/*".toMediaTypeOrNull()),
                    )
                }
                retrofitClient.childAPI.addChild(payload, multipart)
            }.mapData { it.child.toChildEntity(journalId) }

            // Persist the created child locally before mapping it to the domain model
            val inserted: Resource<ChildEntity> = when (response) {
                is Resource.Error -> Resource.Error(response.exception ?: GenericException(null))
                is Resource.Success -> {
                    // A success with null data is turned into an error, so nothing is inserted and
                    // the caller never gets a Success without a child.
                    val childEntity = response.data
                    if (childEntity != null) {
                        childDao.insert(childEntity)
                        Resource.Success(childEntity)
                    } else {
                        Resource.Error(GenericException(null))
                    }
                }
            }

            // The conversion runs only after the insert, so a returned Child always matches a row
            // that was written locally.
            inserted.mapData { it.toChild() }
        }
    }

    override suspend fun updateChild(
        childId: Long,
        payload: ChildPayload,
        file: File?
    ): Resource<UpdateChildEntity> {
        return withContext(ioDispatcher) {
            val response = safeApiCall(ioDispatcher) {
                val multipart = file?.let {
                    MultipartBody.Part.createFormData(
                        "file",
                        it.name,
                        it.asRequestBody("image/*".toMediaTypeOrNull()),
                    )
                }
                retrofitClient.childAPI.updateChild(childId, payload, multipart)
            }.mapData { it.child.toChildUpdateEntity() }

            // Unlike addChild, this returns the update entity itself rather than a domain Child.
            // The local row is changed only when the server call succeeds with data.
            return@withContext when (response) {
                is Resource.Error -> Resource.Error(response.exception ?: GenericException(null))
                is Resource.Success -> {
                    val updateEntity = response.data
                    if (updateEntity != null) {
                        childDao.updateChild(updateEntity)
                        Resource.Success(updateEntity)
                    } else {
                        Resource.Error(GenericException(null))
                    }
                }
            }
        }
    }

    override suspend fun getChild(childId: Long): Child? {
        return withContext(ioDispatcher) {
            childDao.getChild(childId)?.toChild()
        }
    }

    override suspend fun insertChildren(children: List<ChildEntity>) {
        withContext(ioDispatcher) {
            childDao.insertChildren(children)
        }
    }

    /**
     * Each emission from the DAO maps the whole list again. flowOn moves the query and the mapping
     * onto ioDispatcher, while collectors stay on their own context.
     */
    override fun getChildrenInJournal(journalId: Long): Flow<List<Child>> {
        return childDao.getChildrenInJournalFlow(journalId)
            .map { it.map { entity -> entity.toChild() } }
            .flowOn(ioDispatcher)
    }

    /**
     * The response is returned as it is and is not stored in the DAO.
     */
    override suspend fun getMyChildren(): Resource<ChildrenResponse> {
        return safeApiCall(ioDispatcher) { retrofitClient.childAPI.getMyChildren() }
    }
}
