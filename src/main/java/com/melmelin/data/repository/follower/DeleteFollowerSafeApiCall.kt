/*
 * Asks the server to remove a follower from a journal and wraps the outcome in a Resource, mapping
 * HTTP failures and thrown exceptions to Resource.Error instead of letting them escape.
 */
package com.melmelin.data.repository.follower

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.response.GenericPostResponse
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException

import java.io.IOException
import java.net.UnknownHostException

import logcat.LogPriority
import logcat.logcat

@Suppress("TooGenericExceptionCaught")
private suspend fun FollowRepositoryImpl.deleteFollowerSafeApiCall(
    journalId: Long,
    followerId: Long,
): Resource<GenericPostResponse> = try {
    val response =
        retrofitClient.followersAPI.deleteFollower(journalId, followerId)
    if (response.isSuccessful) {
        // A success with an empty body trips this assertion and is reported through the generic
        // catch as an UnknownException.
        Resource.Success(response.body()!!)
    } else {
        val error =
            response.errorBody().getApiError(response.code())
        Resource.Error(error)
    }
} catch (e: UnknownHostException) {
    // Checked before IOException because UnknownHostException is its subclass; reordering would
    // report no connection as a serialization failure.
    logcat("SafeApiCall", LogPriority.DEBUG) { "UnknownHostException, " + e.message }
    Resource.Error(exception = NoInternetException(e))
} catch (e: IOException) {
    logcat("SafeApiCall", LogPriority.DEBUG) { "IOException, " + e.message }
    Resource.Error(exception = SerializationException(e))
} catch (e: Exception) {
    logcat("SafeApiCall", LogPriority.DEBUG) { "Exception, " + e.message }
    Resource.Error(exception = UnknownException(e))
}
