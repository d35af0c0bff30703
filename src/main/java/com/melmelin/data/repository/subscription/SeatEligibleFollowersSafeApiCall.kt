/*
 * Requests the followers eligible for a seat and returns a Resource instead of throwing. A 2xx
 * reply becomes Success with a body that toCaregiversList can map, other codes become an Error
 * from the error body and status code, and exceptions are logged and mapped to typed causes.
 */
package com.melmelin.data.repository.subscription

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.response.GetEligibleCaregiversResponse
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException
import java.io.IOException
import java.net.UnknownHostException
import logcat.LogPriority
import logcat.logcat

internal suspend fun SubscriptionRepositoryImpl.seatEligibleFollowersSafeApiCall(): Resource<GetEligibleCaregiversResponse> {
    return try {
        val response = retrofitClient.subscriptionAPI.getSeatEligibleFollowers()
        if (response.isSuccessful) {
            // A null body throws a NullPointerException here, which the generic catch turns into
            // UnknownException.
            Resource.Success(response.body()!!)
        } else {
            Resource.Error(
                response.errorBody().getApiError(response.code())
            )
        }
    } catch (e: UnknownHostException) {
        // This must come before the IOException catch, which would otherwise also match an unknown
        // host.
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
