/*
 * Unassigns a seat from the follower with the given user id and reports the outcome as a Resource
 * instead of throwing. The catches run from the most specific exception type to the broadest.
 */
package com.melmelin.data.repository.subscription

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.response.UnassignSeatResponse
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException
import java.io.IOException
import java.net.UnknownHostException
import logcat.LogPriority
import logcat.logcat

internal suspend fun SubscriptionRepositoryImpl.unAssignSeatSafeApiCall(
    followerUserId: Long,
): Resource<UnassignSeatResponse> =
    try {
        val response = retrofitClient.subscriptionAPI.unAssignSeat(
            followerUserId
        )

        if (response.isSuccessful) {
            Resource.Success(response.body()!!)
        } else {
            // Retrofit's errorBody() is nullable, so getApiError is called on a nullable receiver
            // together with the status code.
            Resource.Error(response.errorBody().getApiError(response.code()))
        }
    } catch (e: UnknownHostException) {
        // An UnknownHostException, raised when the host name cannot be resolved, is reported as
        // NoInternetException; other I/O errors fall through to the next catch.
        logcat("SafeApiCall", LogPriority.DEBUG) { "UnknownHostException, ${e.message}" }
        Resource.Error(NoInternetException(e))
    } catch (e: IOException) {
        logcat("SafeApiCall", LogPriority.DEBUG) { "IOException, ${e.message}" }
        Resource.Error(SerializationException(e))
    } catch (e: Exception) {
        logcat("SafeApiCall", LogPriority.DEBUG) { "Exception, ${e.message}" }
        Resource.Error(UnknownException(e))
    }
