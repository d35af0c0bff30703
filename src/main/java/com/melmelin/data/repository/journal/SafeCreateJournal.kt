package com.melmelin.data.repository.journal

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.payload.NewJournalPayload
import com.melmelin.data.network.response.JournalResponse
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException

import java.io.IOException
import java.net.UnknownHostException

import logcat.LogPriority
import logcat.logcat

/**
 * Safely creates a new journal by posting the provided journal name, handling both network
 * and unexpected errors.
 *
 * @param journalName The name of the journal to be created.
 * @return Resource<JournalResponse> A [Resource] object containing either the created journal
 *         or an error.
 */
internal suspend fun JournalRepositoryImpl.safeCreateJournal(journalName: String): Resource<JournalResponse> {
    return try {
        val response = retrofitClient.journalsAPI.createJournal(NewJournalPayload(title = journalName))
        return when {
            // If a successful response has no body, !! throws NullPointerException, which the last
            // catch turns into UnknownException.
            response.isSuccessful -> Resource.Success(response.body()!!)
            else -> Resource.Error(response.errorBody().getApiError(response.code()))
        }
    } catch (e: UnknownHostException) {
        // UnknownHostException is an IOException, so this clause must stay above the IOException
        // one or DNS failures would become SerializationException.
        logcat("SafeApiCall", LogPriority.DEBUG) { "UnknownHostException, ${e.message}" }
        Resource.Error(NoInternetException(e))
    } catch (e: IOException) {
        // Any other IOException maps to SerializationException, not NoInternetException.
        logcat("SafeApiCall", LogPriority.DEBUG) { "IOException, ${e.message}" }
        Resource.Error(SerializationException(e))
    } catch (e: Exception) {
        logcat("SafeApiCall", LogPriority.DEBUG) { "Exception, ${e.message}" }
        Resource.Error(UnknownException(e))
    }
}
