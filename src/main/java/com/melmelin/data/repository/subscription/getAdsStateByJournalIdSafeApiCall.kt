/*
 * Fetches the ads state for one feature and one journal ID, and turns the outcome into a Resource
 * instead of letting it escape as a thrown Exception. A 2xx reply becomes Success carrying its
 * body. Any other status code is passed to getApiError together with the error body. Thrown
 * exceptions are sorted by type into NoInternetException, SerializationException or
 * UnknownException, each after an optional debug log under the tag SafeApiCall.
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

suspend fun SubscriptionRepositoryImpl.getAdsStateByJournalIdSafeApiCall(
    feature: String,
    journalId: Long
): Resource<GetAdsResponse> {
    return try {
        val response = retrofitClient.adsAPI.getAdsStateByJournalId(
            feature,
            journalId
        )
        if (response.isSuccessful) {
            // A successful reply with a null body makes !! throw NullPointerException, which the
            // final catch turns into UnknownException.
            Resource.Success(response.body()!!)
        } else {
            // For example, a 404 reply is not successful, so its error body and the code 404 go to
            // getApiError to build the error.
            val error = response.errorBody().getApiError(response.code())
            Resource.Error(error)
        }
    } catch (exception: UnknownHostException) {
        // UnknownHostException is a subclass of IOException, so this catch must stay ahead of the
        // IOException one, or host lookup failures would be reported as SerializationException.
        val logger = LogcatLogger.logger
        // The isLoggable guard means the message string is only built when DEBUG logging is
        // enabled.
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
        // Anything that is not an IOException, such as the NullPointerException from a missing
        // body, ends here.
        val error = UnknownException(exception)
        Resource.Error(error)
    }
}
