/*
 * Looks up a feature limit by its name through the subscription API and returns a Resource in
 * place of any thrown Exception. The name is sent unchanged, and a 2xx reply gives Success with
 * its body. Any other status becomes the error that getApiError builds from the error body and
 * code. Caught exceptions are logged at DEBUG when allowed and then wrapped by type, so the caller
 * only has to handle the Success and Error cases.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melmelin.data.repository.subscription

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.response.GetFeatureLimitByNameResponse
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException

import java.io.IOException
import java.net.UnknownHostException

import logcat.LogPriority
import logcat.LogcatLogger

suspend fun SubscriptionRepositoryImpl.getFeatureLimitByNameSafeApiCall(limitName: String): Resource<GetFeatureLimitByNameResponse> {
    return try {
        val response = retrofitClient.subscriptionAPI.getFeatureLimitByName(limitName)
        if (response.isSuccessful) {
            // An empty body on a successful reply makes !! throw, which becomes UnknownException
            // below.
            Resource.Success(response.body()!!)
        } else {
            // A 403 reply, for example, produces the error that getApiError returns for code 403.
            val error = response.errorBody().getApiError(response.code())
            Resource.Error(error)
        }
    } catch (exception: UnknownHostException) {
        // UnknownHostException is checked before IOException because it is one of its subclasses.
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
        val error = SerializationException(exception)
        Resource.Error(error)
    } catch (exception: Exception) {
        val logger = LogcatLogger.logger
        if (logger.isLoggable(LogPriority.DEBUG)) {
            logger.log(LogPriority.DEBUG, "SafeApiCall", "Exception, ${exception.message}")
        }
        // This is the catch-all for any Exception type not handled by the two branches above.
        val error = UnknownException(exception)
        Resource.Error(error)
    }
}
