/*
 * Sends a request deleting several albums of one journal and wraps the outcome in a Resource, so
 * callers get Success with the parsed body or Error carrying a typed exception rather than a
 * thrown one.
 */
package com.melmelin.data.repository.album

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.model.DeleteAlbumBody
import com.melmelin.data.network.response.GenericPostResponse
import com.melmelin.exception.GenericException
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException
import java.io.IOException
import java.net.UnknownHostException
import logcat.LogPriority
import logcat.logcat

suspend fun deleteAlbumsSafeApiCall(
    repository: AlbumRepositoryImpl,
    journalId: Long,
    albumIds: List<Long>,
): Resource<GenericPostResponse> {
    return try {
        val response = repository.retrofitClient.albumsAPI.deleteAlbum(
            journalId = journalId,
            deleteAlbumIds = DeleteAlbumBody(albumIds),
        )

        if (response.isSuccessful) {
            // A successful code is taken to carry a body; a null body makes !! throw, which the
            // last catch reports as UnknownException.
            Resource.Success(response.body()!!)
        } else {
            Resource.Error(response.errorBody().getApiError(response.code()) as GenericException)
        }

    } catch (e: UnknownHostException) {
        // UnknownHostException extends IOException, so this catch must stay first or a failed
        // lookup would surface as SerializationException.
        logcat("SafeApiCall", LogPriority.DEBUG) { "UnknownHostException, ${e.message}" }
        Resource.Error(NoInternetException(e))

    } catch (e: IOException) {
        logcat("SafeApiCall", LogPriority.DEBUG) { "IOException, ${e.message}" }
        Resource.Error(SerializationException(e))

    } catch (e: Exception) {
        logcat("SafeApiCall", LogPriority.DEBUG) { "Exception, ${e.message}" }

        Resource.Error(UnknownException(e))
    }
}
