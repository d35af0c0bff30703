/*
 * Fetches the invitees of one journal over the network and turns every outcome into a Resource, so
 * callers get Success or Error instead of an exception.
 */
package com.melmelin.data.repository.journal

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

internal suspend fun JournalRepositoryImpl.getInviteesSafely(journalId: Long): Resource<GetInviteeResponse> {
    return try {
        val response = retrofitClient.journalsAPI.getInviteesForJournal(journalId)
        if (response.isSuccessful) {
            // A successful response with a null body throws NullPointerException here, which the
            // last catch turns into an UnknownException error.
            Resource.Success(response.body()!!)
        } else {
            Resource.Error(response.errorBody().getApiError(response.code()))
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
