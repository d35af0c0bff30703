/*
 * Calls the user API's logout endpoint and returns a Resource instead of throwing. A successful
 * response yields Success with the GenericPostResponse body. An HTTP error yields Error decoded
 * from the error body and status code.
 */
package com.melmelin.data.repository.user

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.response.GenericPostResponse
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException

import java.io.IOException
import java.net.UnknownHostException

import logcat.LogPriority
import logcat.logcat

private suspend fun UserRepositoryImpl.logoutSafeApiCall(): Resource<GenericPostResponse> {
    return try {
        val response = retrofitClient.userAPI.logout()
        if (response.isSuccessful) {
            // If a successful response has a null body, the throw happens inside the try, so the
            // last catch returns it as UnknownException.
            Resource.Success(response.body()!!)
        } else {
            // Handle specific HTTP errors
            val error = response.errorBody().getApiError(response.code())
            Resource.Error(error)
        }
    } catch (e: UnknownHostException) {
        // If you get this error it means that device doesn't have an active Internet connection
        logcat("SafeApiCall", LogPriority.DEBUG) { "UnknownHostException, " + e.message }
        Resource.Error(NoInternetException(e))
    } catch (e: IOException) {
        // This catch must stay below the UnknownHostException catch, because that exception is an
        // IOException and would otherwise land here.
        logcat("SafeApiCall", LogPriority.DEBUG) { "IOException, " + e.message }
        Resource.Error(SerializationException(e))
    } catch (e: Exception) {
        logcat("SafeApiCall", LogPriority.DEBUG) { "Exception, " + e.message }
        Resource.Error(UnknownException(e))
    }
}
