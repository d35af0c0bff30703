/*
 * Asks the user API to mark geolocation as allowed, with no request body, and turns success, HTTP
 * errors and thrown exceptions into a Resource. The steps and logging match the other user API
 * call wrappers, which all use the same log tag.
 */
package com.melmelin.data.repository.user

import com.melmelin.data.network.api.UserAPI
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.response.GenericPostResponse
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException

import java.io.IOException
import java.net.UnknownHostException

import logcat.logcat

/**
 * It calls [UserAPI.updateGeolocationAllowed]
 *
 * @param repository UserRepositoryImpl
 */
class UpdateGeolocationAllowedApiCall(
    private val repository: UserRepositoryImpl
) {
    suspend operator fun invoke(): Resource<GenericPostResponse> = try {
        val response = repository.retrofitClient.userAPI.updateGeolocationAllowed()
        if (response.isSuccessful) {
            // A successful reply with a null body makes !! throw, and the final catch turns that
            // into UnknownException.
            Resource.Success(response.body()!!)
        } else {
            val apiError = response.errorBody().getApiError(response.code())
            Resource.Error(apiError)
        }
    } catch (e: UnknownHostException) {
        logcat("SafeApiCall") { "UnknownHostException, ${e.message}" }
        Resource.Error(NoInternetException(e))
    } catch (e: IOException) {
        // This catch covers I/O failures other than an unknown host, such as dropped connections
        // or unreadable response streams.
        logcat("SafeApiCall") { "IOException, ${e.message}" }
        Resource.Error(SerializationException(e))
    } catch (e: Exception) {
        logcat("SafeApiCall") { "Exception, ${e.message}" }
        Resource.Error(UnknownException(e))
    }
}
