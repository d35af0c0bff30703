/*
 * Calls the feature-limits endpoint and returns every outcome as a Resource instead of throwing. A
 * 2xx reply becomes Success with its body, any other status becomes an Error built from the error
 * body and status code, and exceptions are logged and mapped to typed causes.
 */
package com.melmelin.data.repository.subscription

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.response.GetFeatureLimitsResponse
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException
import java.io.IOException
import java.net.UnknownHostException
import logcat.LogPriority
import logcat.logcat

internal suspend fun SubscriptionRepositoryImpl.getFeatureLimitsSafeApiCall(): Resource<GetFeatureLimitsResponse> {
    return try {
        val response = retrofitClient.subscriptionAPI.getFeatureLimits()
        if (response.isSuccessful) {
            // A null body throws here and lands in the generic catch as UnknownException.
            Resource.Success(response.body()!!)
        } else {
            Resource.Error(
                response.errorBody().getApiError(response.code())
            )
        }
    } catch (e: UnknownHostException) {
        // UnknownHostException extends IOException, so this catch must come before the IOException
        // one.
        logcat(LogPriority.DEBUG, "SafeApiCall") { "UnknownHostException, ${e.message}" }
        Resource.Error(NoInternetException(e))
    } catch (e: IOException) {
        logcat(LogPriority.DEBUG, "SafeApiCall") { "IOException, ${e.message}" }
        Resource.Error(SerializationException(e))
    } catch (e: Exception) {
        logcat(LogPriority.DEBUG, "SafeApiCall") { "Exception, ${e.message}" }
        Resource.Error(UnknownException(e))
    }
}
