/*
 * Sends an edit for one album of a journal and wraps the outcome in a Resource, turning non-2xx
 * replies and thrown exceptions into Error values instead of letting them escape.
 */
package com.melmelin.data.repository.album

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.model.EditAlbumBody
import com.melmelin.data.network.response.CreateAlbumResponse
import com.melmelin.exception.GenericException
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException
import java.io.IOException
import java.net.UnknownHostException
import logcat.LogPriority
import logcat.logcat

suspend fun editAlbumSafeApiCall(
    repository: AlbumRepositoryImpl,
    journalId: Long,
    albumId: Long,
    editAlbumBody: EditAlbumBody,
): Resource<CreateAlbumResponse> {
    return try {
        val response = repository.retrofitClient.albumsAPI.editAlbum(
            journalId = journalId,
            albumId = albumId,
            editAlbum = editAlbumBody,
        )

        if (response.isSuccessful) {
            Resource.Success(response.body()!!)
        } else {
            // The error body is parsed together with the status code; if the result is not a
            // GenericException the cast throws and the final catch yields UnknownException.
            Resource.Error(response.errorBody().getApiError(response.code()) as GenericException)
        }

    } catch (e: UnknownHostException) {
        logcat("SafeApiCall", LogPriority.DEBUG) { "UnknownHostException, ${e.message}" }
        Resource.Error(NoInternetException(e))

    } catch (e: IOException) {
        // Other I/O failures, reached only after the UnknownHostException catch above, become
        // SerializationException.
        logcat("SafeApiCall", LogPriority.DEBUG) { "IOException, ${e.message}" }
        Resource.Error(SerializationException(e))

    } catch (e: Exception) {
        logcat("SafeApiCall", LogPriority.DEBUG) { "Exception, ${e.message}" }
        Resource.Error(UnknownException(e))
    }
}
