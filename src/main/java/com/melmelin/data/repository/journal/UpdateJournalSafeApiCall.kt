/*
 * Sends a journal update with its payload and wraps the result in a Resource, so the caller
 * branches on Success or Error instead of catching exceptions. Each caught exception is logged at
 * debug level and then mapped to a NoInternetException, SerializationException or
 * UnknownException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melmelin.data.repository.journal

import com.melmelin.data.database.types.UpdateJournalEntity
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.response.JournalResponse
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException
import java.io.IOException
import java.net.UnknownHostException
import logcat.LogPriority
import logcat.LogcatLogger

// Builds the message only when debug logging is enabled.
private inline fun logD(tag: String, message: () -> String) {
    // The global logcat logger is read on every call, so whichever logger is installed at that
    // moment decides whether to log.
    val logger = LogcatLogger.logger
    if (logger.isLoggable(LogPriority.DEBUG)) {
        logger.log(LogPriority.DEBUG, tag, message())
    }
}

// Wraps the update request, turning failures into Resource.Error.
internal suspend fun JournalRepositoryImpl.updateJournalSafe(
    journalId: Long,
    payload: UpdateJournalEntity
): Resource<JournalResponse> =
    try {
        // For example, a 404 reply is not successful, so its error body and the code 404 go to
        // getApiError.
        val response = retrofitClient.journalsAPI.updateJournal(journalId, payload)
        if (response.isSuccessful) {
            Resource.Success(response.body()!!)
        } else Resource.Error(response.errorBody().getApiError(response.code()))
    } catch (e: UnknownHostException) {
        // This catch is listed before the broader IOException catch, which would otherwise take
        // host-lookup failures too.
        logD(tag = "SafeApiCall") { "UnknownHostException, ${e.message}" }
        Resource.Error(NoInternetException(e))
    } catch (e: IOException) {
        logD(tag = "SafeApiCall") { "IOException, ${e.message}" }
        Resource.Error(SerializationException(e))
    } catch (e: Exception) {
        // The catch-all also covers the NullPointerException from a successful reply with an empty
        // body.
        logD(tag = "SafeApiCall") { "Exception, ${e.message}" }
        Resource.Error(UnknownException(e))
    }
