/*
 * Performs the add-follower request for a journal and turns the result into a Resource, so callers
 * branch on Success or Error instead of catching. The extension uses retrofitClient from
 * FollowRepositoryImpl and sends journalId with payload. HTTP failures go through getApiError, and
 * caught exceptions become app exceptions after an optional debug log.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melmelin.data.repository.follower

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.payload.InviteFollowerPayload
import com.melmelin.data.network.response.InviteFollowerResponse
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException

import java.io.IOException
import java.net.UnknownHostException

import logcat.LogPriority
import logcat.LogcatLogger

internal suspend fun FollowRepositoryImpl.addNewFollowerSafely(journalId: Long, payload: InviteFollowerPayload): Resource<InviteFollowerResponse> {
    return try {
        val response = retrofitClient.followersAPI.addNewFollower(journalId, payload)
        if (response.isSuccessful) {
            // A 2xx response with a null body makes !! throw NullPointerException, which the
            // generic catch turns into UnknownException.
            Resource.Success(response.body()!!)
        } else {
            Resource.Error(response.errorBody().getApiError(response.code()))
        }
    } catch (e: UnknownHostException) {
        val logger = LogcatLogger.logger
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
    } catch (e: Exception) {
        val logger = LogcatLogger.logger
        if (logger.isLoggable(LogPriority.DEBUG)) {
            logger.log(LogPriority.DEBUG, "SafeApiCall", "Exception, ${e.message}")
        }
        Resource.Error(UnknownException(e))
    }
}
