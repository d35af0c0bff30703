/*
 * Sends a password reset request through the repository's Retrofit user API and returns the
 * outcome as a Resource instead of throwing. Callers get Success with the parsed body or Error
 * with a typed exception. Build it with a repository and payload, then call it from a coroutine as
 * a function.
 */
package com.melmelin.data.repository.user

import com.melmelin.data.network.api.UserAPI
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.payload.ResetPasswordPayload
import com.melmelin.data.network.response.ResetPasswordResponse
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException

import java.io.IOException
import java.net.UnknownHostException

import logcat.logcat

/**
 * It calls [UserAPI.resetPassword]
 *
 * @param repository UserRepositoryImpl
 * @param payload ResetPasswordPayload
 */
class ResetPasswordApiCall(
    private val repository: UserRepositoryImpl,
    private val payload: ResetPasswordPayload
) {
    suspend operator fun invoke(): Resource<ResetPasswordResponse> = try {
        val response = repository.retrofitClient.userAPI.resetPassword(
            payload,
        )
        // Retrofit counts only 2xx status codes as successful, so a 400 or 404 takes the error
        // branch below.
        if (response.isSuccessful) {
            Resource.Success(response.body()!!)
        } else {
            val apiError = response.errorBody().getApiError(response.code())
            Resource.Error(apiError)
        }
    } catch (e: UnknownHostException) {
        // UnknownHostException extends IOException, so this catch must come first or a failed host
        // lookup would be reported as SerializationException.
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
