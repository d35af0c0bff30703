/*
 * Looks up one of the user's limits by its name and wraps the result in a Resource. Success
 * carries the parsed LimitByNameResponse, an HTTP error status carries the error parsed by
 * getApiError, and thrown failures are logged at debug level and mapped to exception types.
 */
package com.melmelin.data.repository.subscription

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.response.LimitByNameResponse
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException
import java.io.IOException
import java.net.UnknownHostException
import logcat.LogPriority
import logcat.logcat

internal suspend fun SubscriptionRepositoryImpl.getUserLimitByNameSafeApiCall(
    limitName: String,
): Resource<LimitByNameResponse> =
    try {
        val response = retrofitClient.subscriptionAPI.getUserLimitByName(
            limitName
        )

        if (response.isSuccessful) {
            // If a successful response has no body, the !! throws, and the generic Exception catch
            // below turns that into UnknownException.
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
