/*
 * Fetches a single entry on the repository's IO dispatcher and converts it on Dispatchers.Default
 * with repository.getEntryForDatabase. It writes the result to fullEntryDao only when the server
 * copy is newer than the given updatedAt. A null entryId returns null without any request. Every
 * failure ends as an Error, whether it is an HTTP error, a thrown exception, a missing body or a
 * conversion failure.
 */
package com.melmelin.data.repository.entry

import com.melmelin.data.database.types.FullEntry
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.Resource.Error
import com.melmelin.data.network.common.Resource.Success
import com.melmelin.data.network.common.getApiError
import com.melmelin.exception.GenericException
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException

import java.io.IOException
import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import logcat.logcat

class RefreshEntryCall(
    private val repository: EntryRepositoryImpl,
    private val entryId: Long?,
    private val journalId: Long,
    private val updatedAt: Long
) {

    suspend fun invoke() : Resource<FullEntry>? {

        // This early return also smart-casts entryId to a non-null Long for the request below.
        entryId ?: return null

        val resourceGetEntryResponse = withContext(repository.ioDispatcher) {
            try {
                val response = repository.retrofitClient.entryAPI.getEntryById(
                    journalId = journalId,
                    entryId = entryId
                )

                if (response.isSuccessful) {
                    Success(response.body()!!)
                } else {
                    // Parse API error response
                    val apiError = response.errorBody().getApiError(response.code())
                    Error(apiError)
                }
            } catch (exception: Exception) {
                // UnknownHostException extends IOException, so this order keeps lost connectivity
                // apart from other I/O failures.
                when (exception) {
                    is UnknownHostException -> {
                        logcat("SafeApiCall") { "UnknownHostException, ${exception.message}" }
                        Error(
                            NoInternetException(
                                exception
                            )
                        )
                    }

                    is IOException -> {
                        logcat("SafeApiCall") { "IOException, ${exception.message}" }
                        Error(SerializationException(exception))
                    }

                    else -> {
                        logcat("SafeApiCall") { "Exception, ${exception.message}" }
                        ;
                        Error(
                            UnknownException(
                                exception
                            )
                        )
                    }
                }
            }
        }

        // An exception thrown by getEntryForDatabase is caught here and becomes an Error wrapping
        // GenericException.
        withContext(Dispatchers.Default) {

            return@withContext when(resourceGetEntryResponse) {
                is Success -> {
                    // A Success with null data has nothing to convert, so it is reported as an
                    // Error.
                    resourceGetEntryResponse.data ?: return@withContext Error(GenericException(null))
                    try {
                        Success(repository.getEntryForDatabase(resourceGetEntryResponse.data.entry))
                    } catch (e: Exception) {
                        Error(GenericException(e))
                    }
                }

                is Error -> {
                    // A fetch failure is wrapped again, so callers get a GenericException whose
                    // cause is, for example, a NoInternetException.
                    Error(GenericException(resourceGetEntryResponse.exception))
                }
            }
        }.run {
            if (this is Error) {
                // An Error whose exception is null is replaced by a GenericException with no
                // cause.
                return this.exception?.let { Error(it) } ?: Error(GenericException(null))
            }

            if (this.data == null) {
                return Error(GenericException(null))
            }

            // If the given updatedAt is 100 and the server's is 150, the entry is cached. At 100
            // or less it is not written but is still returned as Success. The insert runs on the
            // caller's context, not on ioDispatcher.
            if (this.data.entry.updatedAt > updatedAt) {
                //cache it
                repository.fullEntryDao.insertFullEntry(this.data)
            }

            return Success(this.data)
        }
    }

}
