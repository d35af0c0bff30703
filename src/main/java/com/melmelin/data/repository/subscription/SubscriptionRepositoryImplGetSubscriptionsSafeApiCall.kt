/*
 * Fetches the user's subscriptions through the Retrofit subscription API and turns every outcome
 * into a Resource, so callers never see a thrown exception. A 2xx response becomes Success, any
 * other status becomes an Error built from its error body, and network or other failures become
 * typed exceptions.
 */
package com.melmelin.data.repository.subscription

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException
import com.melmelin.model.UserSubscriptionResponse
import java.io.IOException
import java.net.UnknownHostException
import logcat.LogPriority
import logcat.logcat

internal suspend fun SubscriptionRepositoryImpl.getSubscriptionsSafeApiCall(): Resource<UserSubscriptionResponse> =
    try {
        val response = retrofitClient.subscriptionAPI.getSubscriptions()

        // Retrofit's isSuccessful covers codes 200 to 299, so a 404 goes to getApiError with code
        // 404.
        if (response.isSuccessful) {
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
