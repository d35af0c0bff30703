/*
 * Fetches the user's geolocation permission through the user API and wraps the outcome in a
 * Resource: a 2xx reply gives Success, an error status gives Error built by getApiError, and
 * thrown exceptions are logged under the SafeApiCall tag and mapped by type.
 */
package com.melmelin.data.repository.user

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.response.GetGeolocationResponse
import com.melmelin.exception.GenericException
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException

import java.io.IOException
import java.net.UnknownHostException

import logcat.logcat

/**
 * This makes a network call to the backend to retrieve the geolocation permission of the user
 *
 * @return Resource sealed class that wraps the success/error [GetGeolocationResponse] response.
 *
 * */
internal suspend fun UserRepositoryImpl.getGeolocationPermissionSafeApiCall(): Resource<GetGeolocationResponse> {
    return try {
        val response = retrofitClient.userAPI.getGeolocationPermission()
        if (response.isSuccessful) {
            // isSuccessful means a status from 200 to 299; a null body here throws
            // NullPointerException, which the last catch turns into UnknownException.
            Resource.Success(response.body()!!)
        } else {
            Resource.Error(
                response.errorBody().getApiError(response.code()) as GenericException
            )
        }
    } catch (e: UnknownHostException) {
        // UnknownHostException extends IOException, so this catch must stay above the IOException
        // one or a failed host lookup would come back as SerializationException.
        logcat("SafeApiCall") { "UnknownHostException, ${e.message}" }
        Resource.Error(
            NoInternetException(e)
        )
    } catch (e: IOException) {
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
