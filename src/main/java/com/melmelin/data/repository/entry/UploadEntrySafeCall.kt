/*
 * Calls the multipart entry upload and hands back a Resource, so the caller gets either the
 * response body or an error value. A non-2xx reply becomes an API error built from the error body
 * and status code. Network and parsing failures are logged and sorted by exception type.
 */
package com.melmelin.data.repository.entry

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.payload.AddEntryPayload
import com.melmelin.data.network.response.UploadEntryResponse
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException

import java.io.IOException
import java.net.UnknownHostException

import logcat.logcat

import okhttp3.MultipartBody

internal suspend fun EntryRepositoryImpl.uploadEntrySafeCall(
    journalId: Long,
    payload: AddEntryPayload,
    file: MultipartBody.Part
): Resource<UploadEntryResponse> {
    // UnknownHostException is a subclass of IOException, so it has to be caught first; otherwise a
    // missing network would be reported as a SerializationException.
    return try {
        val response = retrofitClient.entryAPI.uploadEntry(journalId, payload, file)
        if (response.isSuccessful) {
            Resource.Success(response.body()!!)
        } else {
            // getApiError turns the error body and HTTP status code into the exception the Error
            // carries.
            Resource.Error(response.errorBody().getApiError(response.code()))
        }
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
