/*
 * Wraps the invitees request for a journal in a Resource, so callers get either the parsed
 * response or a typed exception instead of a thrown error.
 */
package com.melmelin.data.repository.follower

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.model.GetInviteeResponse
import com.melmelin.exception.GenericException
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException

import java.io.IOException
import java.net.UnknownHostException

import logcat.LogPriority
import logcat.logcat

// Fetches the journal's invitees and maps failures to typed errors.
@Suppress("TooGenericExceptionCaught")
internal suspend fun FollowRepositoryImpl.fetchInvitees(journalId: Long): Resource<GetInviteeResponse> {
    return try {
        val response = retrofitClient.journalsAPI.getInviteesForJournal(journalId)
        if (response.isSuccessful) {
            // A successful response with a null body makes the !! throw, and the general catch
            // below turns that into an UnknownException.
            Resource.Success(response.body()!!)
        } else {
            // Non-2xx responses are decoded from the error body together with the HTTP status
            // code.
            Resource.Error(response.errorBody().getApiError(response.code()) as GenericException)
        }
    } catch (e: UnknownHostException) {
        logcat("SafeApiCall", LogPriority.DEBUG) { "UnknownHostException, ${e.message}" }
        Resource.Error(NoInternetException(e))
    } catch (e: IOException) {
        logcat("SafeApiCall", LogPriority.DEBUG) { "IOException, ${e.message}" }
        Resource.Error(SerializationException(e))
    } catch (e: Exception) {
        logcat("SafeApiCall", LogPriority.DEBUG) { "Exception, ${e.message}" }
        Resource.Error(UnknownException(e))
    }
}
