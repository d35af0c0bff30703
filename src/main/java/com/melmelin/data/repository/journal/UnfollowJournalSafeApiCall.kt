/*
 * Sends the unfollow request for one journal and returns every outcome as a Resource, so
 * exceptions from the call come back as values. A success body becomes Resource.Success, while a
 * non-2xx reply or any caught exception becomes Resource.Error, with exceptions logged at debug
 * level first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melmelin.data.repository.journal

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.response.RemoveJournalResponse
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException
import java.io.IOException
import java.net.UnknownHostException
import logcat.LogPriority
import logcat.LogcatLogger

// Builds the message only when debug logging is enabled.
private inline fun logD(tag: String, message: () -> String) {
    val logger = LogcatLogger.logger
    if (logger.isLoggable(LogPriority.DEBUG)) {
        logger.log(LogPriority.DEBUG, tag, message())
    }
}

// Wraps the unfollow request, turning failures into Resource.Error.
internal suspend fun JournalRepositoryImpl.unfollowJournalSafe(journalId: Long): Resource<RemoveJournalResponse> =
    try {
        // The raw Response is kept so the status code and error body can still be read.
        val response = retrofitClient.journalsAPI.unfollowJournal(journalId)
        if (response.isSuccessful) {
            // If a 2xx reply has a null body, this throws and falls to the generic catch, which
            // gives UnknownException.
            Resource.Success(response.body()!!)
        } else Resource.Error(response.errorBody().getApiError(response.code()))
    } catch (e: UnknownHostException) {
        // UnknownHostException is a subtype of IOException, so this catch must come first or
        // lookup failures would become SerializationException.
        logD(tag = "SafeApiCall") { "UnknownHostException, ${e.message}" }
        Resource.Error(NoInternetException(e))
    } catch (e: IOException) {
        logD(tag = "SafeApiCall") { "IOException, ${e.message}" }
        Resource.Error(SerializationException(e))
    } catch (e: Exception) {
        logD(tag = "SafeApiCall") { "Exception, ${e.message}" }
        Resource.Error(UnknownException(e))
    }
