/*
 * Fetches the legacy premium data from the store-premium API and returns every result as a
 * Resource. A 2xx reply becomes Success with its body, other codes become an Error from the error
 * body and status, and exceptions are logged and mapped to typed causes.
 */
package com.melmelin.data.repository.subscription

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException
import com.melmelin.model.GetLegacyPremiumResponse
import java.io.IOException
import java.net.UnknownHostException
import logcat.LogPriority
import logcat.logcat

internal suspend fun SubscriptionRepositoryImpl.getLegacyPremiumSafeApiCall(): Resource<GetLegacyPremiumResponse> {
    return try {
        val response = retrofitClient.storePremiumAPI.getLegacyPremium()
        if (response.isSuccessful) {
            // If the body is null this throws, and the last catch reports it as UnknownException.
            Resource.Success(response.body()!!)
        } else {
            Resource.Error(
                response.errorBody().getApiError(response.code())
            )
        }
    } catch (e: UnknownHostException) {
        // This catch sits before the IOException one because UnknownHostException is one of its
        // subclasses.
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
