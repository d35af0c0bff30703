package com.melmelin.data.repository.entry

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.response.GetEntryResponse
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException
import java.io.IOException
import java.net.UnknownHostException
import logcat.LogPriority
import logcat.logcat

suspend inline fun EntryRepositoryImpl.getEntryByIdSafeApiCall(journalId: Long, entryId: Long): Resource<GetEntryResponse> {
    return try {
        val response = retrofitClient.getEntryAPI().getEntryById(journalId, entryId)
        if (response.isSuccessful) {
            // The !! turns a successful empty body into a NullPointerException, caught below as
            // UnknownException.
            Resource.Success(response.body()!!)
        } else {
            Resource.Error(getApiError(response.errorBody(), response.code()))
        }

    } catch (e: UnknownHostException) {
        // Order matters: this subclass of IOException has to be caught before it to yield
        // NoInternetException.
        logcat("SafeApiCall", LogPriority.DEBUG) { "UnknownHostException, ${e.message}" }
        Resource.Error(NoInternetException(error = e))
    } catch (e: IOException) {
        logcat("SafeApiCall", LogPriority.DEBUG) { "IOException, ${e.message}" }
        // Covers every remaining IOException, not only parse errors.
        Resource.Error(SerializationException(error = e))
    } catch (e: Exception) {
        logcat("SafeApiCall", LogPriority.DEBUG) { "Exception, ${e.message}" }
        Resource.Error(UnknownException(error = e))
    }
}
