package com.melmelin.data.repository.user

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.response.ForceResyncResponse
import com.melmelin.exception.GenericException
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException

import java.io.IOException
import java.net.UnknownHostException

import logcat.logcat

/**
 * This makes a network call to the backend to ask for a historical resync
 *
 *
 * @param ack: flag passed on to the resync request
 *
 * @return Resource sealed class that wraps the success/error [ForceResyncResponse] response.
 *
 * */
internal suspend fun UserRepositoryImpl.forceHistoricalResyncSafeApiCall(ack: Boolean): Resource<ForceResyncResponse> {
    return try {
        val response = retrofitClient.userAPI.forceHistoricalResync(ack)
        if (response.isSuccessful) {
            // An empty success body makes this throw, which the last catch wraps as
            // UnknownException.
            Resource.Success(response.body()!!)
        } else {
            Resource.Error(
                response.errorBody().getApiError(response.code()) as GenericException
            )
        }
    } catch (e: UnknownHostException) {
        logcat("SafeApiCall") { "UnknownHostException, ${e.message}" }
        Resource.Error(
            NoInternetException(e)
        )
    } catch (e: IOException) {
        // This catch must stay below the UnknownHostException one, its subclass; otherwise lookup
        // failures would be reported as SerializationException instead of NoInternetException.
        logcat("SafeApiCall") { "IOException, ${e.message}" }
        Resource.Error(
            SerializationException(e)
        )
    } catch (e: Exception) {
        // Anything not handled above, including a failed cast to GenericException, becomes
        // UnknownException.
        logcat("SafeApiCall") { "Exception, ${e.message}" }
        Resource.Error(
            UnknownException(e)
        )
    }
}
