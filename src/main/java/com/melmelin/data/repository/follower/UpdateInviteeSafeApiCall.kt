/*
 * Sends an invitee update for one journal to the followers API and turns every outcome into a
 * Resource. A successful response becomes Success with its body, a non-successful one becomes
 * Error built from its error body and status code, and thrown exceptions are logged and wrapped in
 * the app's exception types.
 */
package com.melmelin.data.repository.follower

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.payload.UpdateFollowerPayload
import com.melmelin.data.network.response.UpdateInviteeResponse
import com.melmelin.data.network.retrofit.RetrofitClient
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException

import java.io.IOException
import java.net.UnknownHostException

import logcat.LogPriority
import logcat.logcat

/**
 * Wrapper function to handle errors in the API calls
 * and send it across layers appropriately.
 */
internal suspend inline fun updateInviteeSafeApiCall(
    retrofitClient: RetrofitClient,
    journalId: Long,
    inviteeId: Long,
    body: UpdateFollowerPayload
): Resource<UpdateInviteeResponse> {
    return try {
        val response =  retrofitClient.followersAPI.updateInvitee(
            journalId,
            inviteeId,
            body
        )
        if (response.isSuccessful) {
            // If a successful response has an empty body, the !! throws, and the generic Exception
            // branch returns it as UnknownException.
            Resource.Success(response.body()!!)
        } else {
            val error = response.errorBody().getApiError(response.code())
            Resource.Error(error)
        }
    } catch (cause: UnknownHostException) {
        logcat("SafeApiCall", LogPriority.DEBUG) { "UnknownHostException, ${cause.message}" }
        Resource.Error(NoInternetException(cause))
    } catch (cause: IOException) {
        logcat("SafeApiCall", LogPriority.DEBUG) { "IOException, ${cause.message}" }
        Resource.Error(SerializationException(cause))
    } catch (cause: Exception) {
        logcat("SafeApiCall", LogPriority.DEBUG) { "Exception, ${cause.message}" }
        Resource.Error(UnknownException(cause))
    }
}
