package com.melmelin.data.repository.journal

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.response.RemoveJournalResponse
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException

import java.io.IOException
import java.net.UnknownHostException

import logcat.LogPriority
import logcat.logcat

/**
 * Safely deletes a journal by its ID, handling both network and unexpected errors.
 *
 * @param journalId The ID of the journal to be deleted.
 * @return Resource<RemoveJournalResponse> A [Resource] object containing either the result
 *         of the delete operation or an error.
 */
internal suspend fun JournalRepositoryImpl.safeDeleteJournal(journalId: Long): Resource<RemoveJournalResponse> {
    return try {
        val response = retrofitClient.journalsAPI.deleteJournal(journalId = journalId)
        return when {
            // A 2xx response with a null body throws here, and the generic handler reports it as
            // UnknownException.
            response.isSuccessful -> Resource.Success(response.body()!!)
            else -> Resource.Error(response.errorBody().getApiError(response.code()))
        }
    } catch (e: UnknownHostException) {
        // This clause must come before IOException because UnknownHostException subclasses it and
        // is mapped to NoInternetException.
        logcat("SafeApiCall", LogPriority.DEBUG) { "UnknownHostException, ${e.message}" }
        Resource.Error(NoInternetException(e))
    } catch (e: IOException) {
        // Every remaining IOException becomes SerializationException.
        logcat("SafeApiCall", LogPriority.DEBUG) { "IOException, ${e.message}" }
        Resource.Error(SerializationException(e))
    } catch (e: Exception) {
        logcat("SafeApiCall", LogPriority.DEBUG) { "Exception, ${e.message}" }
        Resource.Error(UnknownException(e))
    }
}
