/*
 * Loads one entry of a journal by id through the entry API and returns a Resource instead of
 * throwing. A 2xx response becomes Success with its body, other statuses become errors from
 * getApiError with the HTTP code, and exceptions are logged at debug level and mapped to typed
 * errors.
 */
package com.melmelin.data.repository.entry

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.response.GetEntryResponse
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException
import java.io.IOException
import java.net.UnknownHostException
import logcat.LogPriority
import logcat.logcat

internal suspend inline fun EntryRepositoryImpl.getEntryByIdSafeApiCall(journalId: Long, entryId: Long): Resource<GetEntryResponse> {
    return try {
        val response = retrofitClient.entryAPI.getEntryById(journalId, entryId)
        if (response.isSuccessful) {
            // If the body is null, this throws, and the generic catch reports it as
            // UnknownException.
            Resource.Success(response.body()!!)
        } else {
            Resource.Error(response.errorBody().getApiError(response.code()))
        }

    } catch (e: UnknownHostException) {
        // This catch must stay above the IOException one, because UnknownHostException is a
        // subclass of IOException.
        logcat("SafeApiCall", LogPriority.DEBUG) { "UnknownHostException, ${e.message}" }
        Resource.Error(NoInternetException(throwable = e))
    } catch (e: IOException) {
        logcat("SafeApiCall", LogPriority.DEBUG) { "IOException, ${e.message}" }
        Resource.Error(SerializationException(throwable = e))
    } catch (e: Exception) {
        logcat("SafeApiCall", LogPriority.DEBUG) { "Exception, ${e.message}" }
        Resource.Error(UnknownException(throwable = e))
    }
}
