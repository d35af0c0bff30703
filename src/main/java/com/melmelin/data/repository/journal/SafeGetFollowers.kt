package com.melmelin.data.repository.journal

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.response.GetFollowersResponse
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException

import java.io.IOException
import java.net.UnknownHostException

import logcat.LogPriority
import logcat.logcat

/**
 * Safely retrieves the list of followers for a given journal ID, handling network and unexpected errors.
 *
 * @param journalId The ID of the journal for which followers are being fetched.
 * @return Resource<GetFollowersResponse> A [Resource] object containing either the followers
 *         or an error.
 */
internal suspend fun JournalRepositoryImpl.safeGetFollowers(journalId: Long): Resource<GetFollowersResponse> {
    return try {
        val response = retrofitClient.journalsAPI.getFollowersForJournal(journalId = journalId)
        return when {
            // A success with an empty body makes !! throw; the Exception clause then yields
            // UnknownException.
            response.isSuccessful -> Resource.Success(response.body()!!)
            else -> Resource.Error(response.errorBody().getApiError(response.code()))
        }
    } catch (e: UnknownHostException) {
        // This clause is ordered ahead of IOException, its superclass, so host lookup failures map
        // to NoInternetException.
        logcat("SafeApiCall", LogPriority.DEBUG) { "UnknownHostException, ${e.message}" }
        Resource.Error(NoInternetException(e))
    } catch (e: IOException) {
        // Any other IOException is wrapped as SerializationException.
        logcat("SafeApiCall", LogPriority.DEBUG) { "IOException, ${e.message}" }
        Resource.Error(SerializationException(e))
    } catch (e: Exception) {
        logcat("SafeApiCall", LogPriority.DEBUG) { "Exception, ${e.message}" }
        Resource.Error(UnknownException(e))
    }
}
