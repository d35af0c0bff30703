/*
 * Asks the entry API for one journal's entries with a page size of 1 and wraps the outcome in a
 * Resource. A successful HTTP response becomes Success with its body. A non-success status is
 * parsed by getApiError, using the status code, into an Error. Any thrown exception is logged and
 * mapped to NoInternetException, SerializationException or UnknownException. The work runs on the
 * caller's coroutine context.
 */
package com.melmelin.data.repository.entry

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.Resource.Error
import com.melmelin.data.network.common.Resource.Success
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.response.GetEntriesResponse
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException

import java.io.IOException
import java.net.UnknownHostException

import logcat.logcat

class HasJournalEntriesCall(
    private val repository: EntryRepositoryImpl,
    private val journalId: Long
) {

    suspend fun invoke() : Resource<GetEntriesResponse> = try {
            // A fetchSize of 1 asks for at most one entry rather than the whole journal.
            val response = repository.retrofitClient.entryAPI.getEntriesByJournal(
                journalId = journalId,
                fetchSize = 1,
                clientId = "YOUR_CLIENT_ID"
            )

            if (response.isSuccessful) {
                Success(response.body()!!)
            } else {
                // Parse API error response
                val apiError = response.errorBody().getApiError(response.code())
                Error(apiError)
            }
        } catch (exception: Exception) {
            // UnknownHostException is a subclass of IOException, so it has to be matched first or
            // it would be reported as a SerializationException.
            when(exception) {
                is UnknownHostException -> { logcat("SafeApiCall") { "UnknownHostException, ${exception.message}" }; Error(NoInternetException(exception)) }
                is IOException -> { logcat("SafeApiCall") { "IOException, ${exception.message}" }; Error(SerializationException(exception)) }
                else -> { logcat("SafeApiCall") { "Exception, ${exception.message}"; }; Error(UnknownException(exception)) }
            }
        }
}
