/*
 * Uploads a file as a raw body to a journal, converts the reply into a FullEntry, and saves it
 * through fullEntryDao before returning it. The network call runs on ioDispatcher and the
 * conversion runs on Dispatchers.Default. Failures in either step come back as Resource.Error
 * wrapped in GenericException instead of being thrown. The insert runs only after a successful
 * conversion, so a failed upload stores nothing.
 */
package com.melmelin.data.repository.entry

import com.melmelin.data.database.types.FullEntry
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.response.UploadEntryResponse
import com.melmelin.exception.GenericException
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException

import java.io.File
import java.io.IOException
import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import logcat.logcat

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

internal suspend fun EntryRepositoryImpl.uploadEntryWithZip(file: File, journalId: Long): Resource<FullEntry> {
    // The whole file goes out as one octet-stream body rather than as a multipart part, which is
    // what uploadEntrySafeCall sends.
    val body = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())

    val safeResponse: Resource<UploadEntryResponse> = withContext(ioDispatcher) {
        // Same classification as uploadEntrySafeCall: UnknownHostException is checked before its
        // superclass IOException.
        try {
            val response = retrofitClient.entryAPI.uploadEntryWithZip(journalId, body)
            if (response.isSuccessful) Resource.Success(response.body()!!) else Resource.Error(
                response.errorBody().getApiError(response.code())
            )
        } catch (e: UnknownHostException) {
            logcat("SafeApiCall") { "UnknownHostException, ${e.message}" }
            Resource.Error(NoInternetException(e))
        } catch (e: IOException) {
            logcat("SafeApiCall") { "IOException, ${e.message}" }
            Resource.Error(SerializationException(e))
        } catch (e: Exception) {
            logcat("SafeApiCall") { "Exception, ${e.message}" }
            Resource.Error(UnknownException(e))
        }
    }

    val result: Resource<FullEntry> = when (safeResponse) {
        is Resource.Success -> {
            val network = safeResponse.data
            if (network == null) {
                // Resource's type lets Success carry null data, so that case is turned into an
                // error with no cause.
                Resource.Error(GenericException(null))
            } else {
                try {
                    val fullEntry = kotlinx.coroutines.withContext(Dispatchers.Default) {
                        network.toFullEntryEntity()
                    }
                    Resource.Success(fullEntry)
                } catch (e: Exception) {
                    Resource.Error(GenericException(e))
                }
            }
        }

        is Resource.Error -> {
            // Every network-layer error, NoInternetException included, is passed to a
            // GenericException constructor, so callers have to look inside it to tell the kinds
            // apart.
            Resource.Error(GenericException(safeResponse.exception))
        }
    }

    if (result is Resource.Success) {
        val entity = result.data ?: return Resource.Error(GenericException(null))
        fullEntryDao.insertFullEntry(entity)
        return Resource.Success(entity)
    }

    // Only errors reach this point; the fallback covers an Error that carries no exception.
    return result.exception?.let { Resource.Error(it) }
        ?: Resource.Error(GenericException(null))
}
