/*
 * Fetches the ads state for a single feature and always returns a Resource rather than throwing
 * for any Exception. Only a 2xx status counts as success. Other statuses are converted by
 * getApiError using the error body and the status code. Exceptions are mapped by type, with the
 * most specific type checked first, and each one is logged at DEBUG when that level is enabled.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melmelin.data.repository.subscription

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.response.GetAdsResponse
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException

import java.io.IOException
import java.net.UnknownHostException

import logcat.LogPriority
import logcat.LogcatLogger

suspend fun SubscriptionRepositoryImpl.getAdsStateSafeApiCall(feature: String): Resource<GetAdsResponse> {
    return try {
        val response = retrofitClient.adsAPI.getAdsState(
            feature
        )
        if (response.isSuccessful) {
            // If the server sends 200 with no body, !! throws, and the generic catch below reports
            // UnknownException.
            Resource.Success(response.body()!!)
        } else {
            // A 500 reply, for instance, goes here with code 500 rather than being thrown.
            val error = response.errorBody().getApiError(response.code())
            Resource.Error(error)
        }
    } catch (exception: UnknownHostException) {
        // This catch has to come before the IOException catch because UnknownHostException extends
        // IOException.
        val logger = LogcatLogger.logger
        if (logger.isLoggable(LogPriority.DEBUG)) {
            logger.log(LogPriority.DEBUG, "SafeApiCall", "UnknownHostException, ${exception.message}")
        }
        val error = NoInternetException(exception)
        Resource.Error(error)
    } catch (exception: IOException) {
        val logger = LogcatLogger.logger
        if (logger.isLoggable(LogPriority.DEBUG)) {
            logger.log(LogPriority.DEBUG, "SafeApiCall", "IOException, ${exception.message}")
        }
        // Every remaining IOException is reported as a SerializationException, whatever its actual
        // cause.
        val error = SerializationException(exception)
        Resource.Error(error)
    } catch (exception: Exception) {
        val logger = LogcatLogger.logger
        if (logger.isLoggable(LogPriority.DEBUG)) {
            logger.log(LogPriority.DEBUG, "SafeApiCall", "Exception, ${exception.message}")
        }
        // This is the fallback for any Exception not matched above.
        val error = UnknownException(exception)
        Resource.Error(error)
    }
}
