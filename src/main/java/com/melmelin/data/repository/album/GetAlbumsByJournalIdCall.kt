/*
 * Fetches one journal's custom albums through the repository's Retrofit client and returns a
 * Resource: Success with the body, or Error wrapping an app exception. Exceptions thrown inside
 * the try are returned as Error, not rethrown.
 */
package com.melmelin.data.repository.album

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.Resource.Error
import com.melmelin.data.network.common.Resource.Success
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.response.GetAlbumsResponse
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException
import java.io.IOException
import java.net.UnknownHostException
import logcat.logcat

internal class GetAlbumsByJournalIdCall(
    private val repository: AlbumRepositoryImpl,
    private val journalId: Long,
) {
    suspend operator fun invoke(): Resource<GetAlbumsResponse> {
        return try {
            val response = repository.retrofitClient.albumsAPI.getCustomAlbums(
                journalId = journalId,
                timestamp = 0L,
            )

            if (response.isSuccessful) {
                // The non-null assertion makes a successful response with no body throw, and the
                // generic Exception branch below turns that into UnknownException.
                Success(data = response.body()!!)

            } else {
                // For a non-2xx response, the error body and HTTP status code are converted into
                // an API error.
                val apiError = response.errorBody().getApiError(
                    code = response.code(),
                )
                Error(exception = apiError)
            }
        } catch (e: UnknownHostException) {
            // UnknownHostException is an IOException, so it must be caught first to be reported as
            // NoInternetException rather than SerializationException.
            logcat("SafeApiCall") { "UnknownHostException, ${e.message}" }
            Error(exception = NoInternetException(throwable = e))

        } catch (e: IOException) {
            logcat("SafeApiCall") { "IOException, ${e.message}" }
            Error(exception = SerializationException(throwable = e))

        } catch (e: Exception) {
            logcat("SafeApiCall") { "Exception, ${e.message}" }
            Error(exception = UnknownException(throwable = e))
        }
    }
}
