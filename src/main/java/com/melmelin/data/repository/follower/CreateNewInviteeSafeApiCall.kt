/*
 * Fetches a journal's invitees over the network and wraps the outcome in a Resource, turning error
 * responses and thrown exceptions into Resource.Error.
 */
package com.melmelin.data.repository.follower

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.model.GetInviteeResponse
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException

import java.io.IOException
import java.net.UnknownHostException

import logcat.LogPriority
import logcat.logcat

@Suppress("TooGenericExceptionCaught")
private suspend fun FollowRepositoryImpl.createNewInviteeSafeApiCall(
    journalId: Long,
): Resource<GetInviteeResponse> = try {
    val response =
        retrofitClient.journalsAPI.getInviteesForJournal(journalId)
    if (response.isSuccessful) {
        // An empty success body fails this assertion and ends in the generic catch as an
        // UnknownException.
        Resource.Success(response.body()!!)
    } else {
        val error =
            response.errorBody().getApiError(response.code())
        // The error is built from the error body and the HTTP status code.
        Resource.Error(error)
    }
} catch (e: UnknownHostException) {
    // UnknownHostException extends IOException, so this clause must come first or lost
    // connectivity would map to SerializationException.
    logcat("SafeApiCall", LogPriority.DEBUG) { "UnknownHostException, " + e.message }
    Resource.Error(exception = NoInternetException(e))
} catch (e: IOException) {
    logcat("SafeApiCall", LogPriority.DEBUG) { "IOException, " + e.message }
    Resource.Error(exception = SerializationException(e))
} catch (e: Exception) {
    logcat("SafeApiCall", LogPriority.DEBUG) { "Exception, " + e.message }
    Resource.Error(exception = UnknownException(e))
}
