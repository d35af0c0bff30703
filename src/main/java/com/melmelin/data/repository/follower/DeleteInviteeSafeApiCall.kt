/*
 * Asks the server to remove an invitee from a journal and wraps the outcome in a Resource, so HTTP
 * failures and thrown exceptions come back as Resource.Error rather than propagating.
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
private suspend fun FollowRepositoryImpl.deleteInviteeSafeApiCall(
    journalId: Long,
    inviteeId: Long,
): Resource<GenericPostResponse> = try {
    val response =
        retrofitClient.followersAPI.deleteInvitee(journalId, inviteeId)
    if (response.isSuccessful) {
        // If a success carries no body, this assertion throws and the generic catch turns it into
        // an UnknownException.
        Resource.Success(response.body()!!)
    } else {
        val error =
            response.errorBody().getApiError(response.code())
        Resource.Error(error)
    }
} catch (e: UnknownHostException) {
    // Must precede the IOException clause since UnknownHostException is a subclass; otherwise a
    // missing connection would surface as SerializationException.
    logcat("SafeApiCall", LogPriority.DEBUG) { "UnknownHostException, " + e.message }
    Resource.Error(exception = NoInternetException(e))
} catch (e: IOException) {
    logcat("SafeApiCall", LogPriority.DEBUG) { "IOException, " + e.message }
    Resource.Error(exception = SerializationException(e))
} catch (e: Exception) {
    logcat("SafeApiCall", LogPriority.DEBUG) { "Exception, " + e.message }
    Resource.Error(exception = UnknownException(e))
}
