/*
 * Sends the user's notification settings to the user API and reports the result as a Resource.
 * Transport and other exceptions are mapped to NoInternetException, SerializationException or
 * UnknownException. Each instance holds one payload, and each call of invoke sends that same
 * payload again.
 */
package com.melmelin.data.repository.user

import com.melmelin.data.network.api.UserAPI
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.payload.UserNotificationPayload
import com.melmelin.data.network.response.UserNotificationResponse
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException

import java.io.IOException
import java.net.UnknownHostException

import logcat.logcat

/**
 * It calls [UserAPI.updateNotification]
 *
 * @param repository UserRepositoryImpl
 * @param payload UserNotificationPayload
 */
class UpdateNotificationsApiCall(
    private val repository: UserRepositoryImpl,
    private val payload: UserNotificationPayload
) {
    suspend operator fun invoke(): Resource<UserNotificationResponse> = try {
        val response = repository.retrofitClient.userAPI.updateNotification(payload)
        if (response.isSuccessful) {
            Resource.Success(response.body()!!)
        } else {
            // The error body may be null, and it is passed to getApiError together with the status
            // code so the error can take both into account.
            val apiError = response.errorBody().getApiError(response.code())
            Resource.Error(apiError)
        }
    } catch (e: UnknownHostException) {
        logcat("SafeApiCall") { "UnknownHostException, ${e.message}" }
        Resource.Error(NoInternetException(e))
    } catch (e: IOException) {
        logcat("SafeApiCall") { "IOException, ${e.message}" }
        Resource.Error(SerializationException(e))
    } catch (e: Exception) {
        // This catch covers every remaining Exception, including the NullPointerException from an
        // empty success body, and wraps it as UnknownException.
        logcat("SafeApiCall") { "Exception, ${e.message}" }
        Resource.Error(UnknownException(e))
    }
}
