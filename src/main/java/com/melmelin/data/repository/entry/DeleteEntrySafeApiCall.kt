/*
 * Deletes one journal entry through the entry API and returns the outcome as a Resource rather
 * than throwing. A 2xx response becomes Success, any other status becomes an error built by
 * getApiError, and each exception is logged at debug level and mapped to a typed error.
 */
package com.melmelin.data.repository.entry

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.response.DeleteEntryResponse
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException
import java.io.IOException
import java.net.UnknownHostException
import logcat.LogPriority
import logcat.logcat

internal suspend inline fun EntryRepositoryImpl.deleteEntrySafeApiCall(journalId: Long, entryId: Long): Resource<DeleteEntryResponse> {
    return try {
        val response = retrofitClient.entryAPI.deleteEntry(journalId, entryId)
        if (response.isSuccessful) {
            // If a successful response has a null body, this throws, and the generic catch turns
            // it into UnknownException.
            Resource.Success(response.body()!!)
        } else {
            Resource.Error(response.errorBody().getApiError(response.code()))
        }

    } catch (e: UnknownHostException) {
        // UnknownHostException is an IOException, so this catch must stay above the IOException
        // one or lookup failures would be reported as SerializationException.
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
