/*
 * Fetches one entry by its id and UUID through the entry API and wraps the result in a Resource.
 * 2xx responses become Success with the body, other statuses become getApiError errors built with
 * the HTTP code, and thrown exceptions are logged and mapped to NoInternetException,
 * SerializationException or UnknownException.
 */
package com.melmelin.data.repository.entry

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.response.GetEntryResponse
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException
import java.io.IOException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import logcat.LogPriority
import logcat.logcat

internal suspend inline fun EntryRepositoryImpl.fetchEntryByIdAndUUIDSafeApiCall(entryId: Long, entryUUID: String): Resource<GetEntryResponse> {
    return try {
        val response = retrofitClient.entryAPI.getEntryByIdAndUUID(entryId, entryUUID)
        if (response.isSuccessful) {
            // A null body on a 2xx response throws here and is reported as UnknownException.
            Resource.Success(response.body()!!)
        } else {
            Resource.Error(response.errorBody().getApiError(response.code()))
        }

    } catch (e: UnknownHostException) {
        logcat("SafeApiCall", LogPriority.DEBUG) { "UnknownHostException, ${e.message}" }
        Resource.Error(NoInternetException(throwable = e))
    } catch (e: IOException) {
        logcat("SafeApiCall", LogPriority.DEBUG) { "IOException, ${e.message}" }
        Resource.Error(SerializationException(throwable = e))
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation keeps propagating; otherwise the Exception catch
        // below would swallow it and return an UnknownException.
        throw e
    } catch (e: Exception) {
        logcat("SafeApiCall", LogPriority.DEBUG) { "Exception, ${e.message}" }
        Resource.Error(UnknownException(throwable = e))
    }
}
