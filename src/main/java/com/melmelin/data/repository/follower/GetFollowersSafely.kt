/*
 * Fetches a journal's followers through journalsAPI and wraps the outcome in Resource. Non-2xx
 * responses become an API error built from the error body and status code. Thrown exceptions are
 * logged at debug level and mapped by catch order to NoInternetException, SerializationException
 * or UnknownException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melmelin.data.repository.follower

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.response.GetFollowersResponse
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException

import java.io.IOException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

import logcat.LogPriority
import logcat.LogcatLogger

/**
 * Never throws except to propagate coroutine cancellation; a successful response with no body surfaces as UnknownException.
 */
internal suspend fun FollowRepositoryImpl.getFollowersSafely(journalId: Long): Resource<GetFollowersResponse> = try {
    val response = retrofitClient.journalsAPI.getFollowersForJournal(journalId)
    if (response.isSuccessful) {
        Resource.Success(response.body()!!)
    } else {
        // A 403, for example, takes this branch: its status code and error body go to getApiError
        // rather than being thrown.
        Resource.Error(response.errorBody().getApiError(response.code()))
    }
} catch (e: UnknownHostException) {
    val logger = LogcatLogger.logger
    // The isLoggable check avoids building the message string when debug logging is off.
    if (logger.isLoggable(LogPriority.DEBUG)) {
        logger.log(LogPriority.DEBUG, "SafeApiCall", "UnknownHostException, ${e.message}")
    }
    Resource.Error(NoInternetException(e))
} catch (e: IOException) {
    val logger = LogcatLogger.logger
    if (logger.isLoggable(LogPriority.DEBUG)) {
        logger.log(LogPriority.DEBUG, "SafeApiCall", "IOException, ${e.message}")
    }
    Resource.Error(SerializationException(e))
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    val logger = LogcatLogger.logger
    if (logger.isLoggable(LogPriority.DEBUG)) {
        logger.log(LogPriority.DEBUG, "SafeApiCall", "Exception, ${e.message}")
    }
    Resource.Error(UnknownException(e))
}
