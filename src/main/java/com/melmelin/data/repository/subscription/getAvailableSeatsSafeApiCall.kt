/*
 * Asks the subscription API for the available seats, with no arguments, and wraps the result in a
 * Resource. A reply in the 200 to 299 range yields Success with its body. Other codes become an
 * error built by getApiError from the error body and code. Exceptions are mapped from most to
 * least specific and are logged at DEBUG only when that level is loggable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melmelin.data.repository.subscription

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.response.AvailableSeatsResponse
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException

import java.io.IOException
import java.net.UnknownHostException

import logcat.LogPriority
import logcat.LogcatLogger

suspend fun SubscriptionRepositoryImpl.getAvailableSeatsSafeApiCall(): Resource<AvailableSeatsResponse> {
    return try {
        val response = retrofitClient.subscriptionAPI.getAvailableSeats()
        if (response.isSuccessful) {
            // A 204 or any other successful reply without a body fails the !! check and ends in
            // the UnknownException branch.
            Resource.Success(response.body()!!)
        } else {
            // For example, a 401 reply is passed on as code 401 together with its error body.
            val error = response.errorBody().getApiError(response.code())
            Resource.Error(error)
        }
    }  catch (exception: UnknownHostException) {
        // The ordering matters here, since UnknownHostException would otherwise be caught as a
        // plain IOException.
        val logger = LogcatLogger.logger
        if (logger.isLoggable(LogPriority.DEBUG)) {
            logger.log(LogPriority.DEBUG, "SafeApiCall", "UnknownHostException, ${exception.message}")
        }
        val error = NoInternetException(exception)
        Resource.Error(error)
    } catch (exception: IOException) {
        // The IOException branch covers the I/O failures left once host lookup errors have been
        // caught above.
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
        // This is reached by any other Exception, including the NullPointerException raised by !!.
        val error = UnknownException(exception)
        Resource.Error(error)
    }
}
