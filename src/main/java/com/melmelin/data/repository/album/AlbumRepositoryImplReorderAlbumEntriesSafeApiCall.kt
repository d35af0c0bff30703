/*
 * Sends a new order for an album's tag entries to the reorder endpoint and wraps the outcome in a
 * Resource. A successful response becomes Success with its body. Otherwise the parsed API error,
 * cast to GenericException, becomes Error. Thrown failures are logged and mapped to Error with a
 * matching exception type.
 */
package com.melmelin.data.repository.album

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.model.SortTagEntriesBody
import com.melmelin.data.network.response.CreateAlbumResponse
import com.melmelin.exception.GenericException
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException

import java.io.IOException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

import logcat.LogPriority
import logcat.logcat

internal suspend inline fun AlbumRepositoryImpl.safeApiCall(
    journalId: Long,
    albumId: Long,
    tagEntryIds: List<Long>,
): Resource<CreateAlbumResponse> = try {
    val response = retrofitClient.albumsAPI.reorderAlbumEntries(
        journalId,
        albumId,
        SortTagEntriesBody(tagEntryIds)
    )
    if (response.isSuccessful) {
        Resource.Success(response.body()!!)
    } else {
        Resource.Error(response.errorBody().getApiError(response.code()) as GenericException)
    }
} catch (e: UnknownHostException) {
    // Caught before IOException, its superclass, so missing-host failures map to
    // NoInternetException.
    logcat("SafeApiCall", LogPriority.DEBUG) { "UnknownHostException, ${e.message}" }
    Resource.Error(exception = NoInternetException(e))
} catch (e: IOException) {
    logcat("SafeApiCall", LogPriority.DEBUG) { "IOException, ${e.message}" }
    Resource.Error(exception = SerializationException(e))
} catch (e: CancellationException) {
    // Rethrown so cancellation propagates instead of falling into the general Exception handler
    // below.
    throw e
} catch (e: Exception) {
    logcat("SafeApiCall", LogPriority.DEBUG) { "Exception, ${e.message}" }
    Resource.Error(exception = UnknownException(e))
}
