/*
 * Calls the albums API to remove entries from an album and wraps the outcome in a Resource instead
 * of throwing. A successful response becomes Success with its body. An unsuccessful one becomes
 * Error with the exception built from the error body and status code. Thrown failures are logged
 * at debug level and mapped to typed exceptions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melmelin.data.repository.album

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.model.DeleteAlbumEntriesBody
import com.melmelin.data.network.response.GenericPostResponse
import com.melmelin.exception.GenericException
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException
import java.io.IOException
import java.net.UnknownHostException
import logcat.LogPriority
import logcat.LogcatLogger

internal suspend fun AlbumRepositoryImpl.removeAlbumEntriesSafeApiCall(
    journalId: Long,
    albumId: Long,
    tagEntryIds: List<Long>,
): Resource<GenericPostResponse> = try {
    val response = retrofitClient.albumsAPI.removeAlbumEntries(
        journalId = journalId,
        albumId = albumId,
        entryIds = DeleteAlbumEntriesBody(tagEntryIds),
    )
    if (response.isSuccessful) {
        Resource.Success(response.body()!!)
    } else {
        Resource.Error(response.errorBody().getApiError(response.code()) as GenericException)
    }
} catch (e: UnknownHostException) {
    // This branch must stay before the IOException catch, because UnknownHostException is a
    // subclass of IOException; it reports a failed host lookup as NoInternetException rather than
    // SerializationException.
    logd("UnknownHostException, ${e.message}")
    Resource.Error(NoInternetException(e))
} catch (e: IOException) {
    logd("IOException, ${e.message}")
    Resource.Error(SerializationException(e))
} catch (e: Exception) {
    logd("Exception, ${e.message}")
    Resource.Error(UnknownException(e))
}

private fun logd(message: String) {
    val logger = LogcatLogger.logger
    if (logger.isLoggable(LogPriority.DEBUG)) {
        logger.log(LogPriority.DEBUG, "SafeApiCall", message)
    }
}
