/*
 * Posts an UpdateLocationPayload to the user API and returns a Resource. That Resource holds
 * either the parsed UpdateLocationResponse or an error. Nothing escapes invoke because every
 * exception becomes a Resource.Error. An HTTP failure is also returned as Resource.Error, with the
 * error built from the response body and status code.
 */
package com.melmelin.data.repository.user

import com.melmelin.data.network.api.UserAPI
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.payload.UpdateLocationPayload
import com.melmelin.data.network.response.UpdateLocationResponse
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException

import java.io.IOException
import java.net.UnknownHostException

import logcat.logcat

/**
 * It calls [UserAPI.updateLocation]
 *
 * @param repository UserRepositoryImpl
 * @param payload UpdateLocationPayload
 */
class UpdateLocationApiCall(
    private val repository: UserRepositoryImpl,
    private val payload: UpdateLocationPayload
) {
    suspend operator fun invoke(): Resource<UpdateLocationResponse> = try {
        val response = repository.retrofitClient.userAPI.updateLocation(payload)
        if (response.isSuccessful) {
            // Success holds the body exactly as Retrofit parsed it; the code applies no further
            // checks to it.
            Resource.Success(response.body()!!)
        } else {
            val apiError = response.errorBody().getApiError(response.code())
            Resource.Error(apiError)
        }
    } catch (e: UnknownHostException) {
        // The log message is built lazily in the lambda, so it is only formatted when logging is
        // enabled.
        logcat("SafeApiCall") { "UnknownHostException, ${e.message}" }
        Resource.Error(NoInternetException(e))
    } catch (e: IOException) {
        logcat("SafeApiCall") { "IOException, ${e.message}" }
        Resource.Error(SerializationException(e))
    } catch (e: Exception) {
        logcat("SafeApiCall") { "Exception, ${e.message}" }
        Resource.Error(UnknownException(e))
    }
}
