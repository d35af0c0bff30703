/*
 * Fetches the user's location through the user API and wraps the outcome in a Resource, with the
 * same success, error-status and exception mapping as the geolocation permission call.
 */
package com.melmelin.data.repository.user

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.response.GetLocationResponse
import com.melmelin.exception.GenericException
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException

import java.io.IOException
import java.net.UnknownHostException

import logcat.logcat

/**
 *
 * This makes a network call to the backend to retrieve the location of the user
 *
 * @return Resource sealed class that wraps the success/error [GetLocationResponse] response.
 *
 * */
internal suspend fun UserRepositoryImpl.getLocationSafeApiCall(): Resource<GetLocationResponse> {
    return try {
        val response = retrofitClient.userAPI.getLocation()
        if (response.isSuccessful) {
            Resource.Success(response.body()!!)
        } else {
            // If getApiError returns something other than a GenericException, the cast throws
            // ClassCastException inside the try, so the result becomes Error wrapping
            // UnknownException.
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
        // Any IOException other than an unknown host lands here as SerializationException,
        // whatever its cause.
        logcat("SafeApiCall") { "IOException, ${e.message}" }
        Resource.Error(
            SerializationException(e)
        )
    } catch (e: Exception) {
        logcat("SafeApiCall") { "Exception, ${e.message}" }
        Resource.Error(
            UnknownException(e)
        )
    }
}
