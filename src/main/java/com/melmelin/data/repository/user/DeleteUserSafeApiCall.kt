package com.melmelin.data.repository.user

import com.melmelin.BuildConfig
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.getApiError
import com.melmelin.data.network.response.DeleteUserResponse
import com.melmelin.exception.GenericException
import com.melmelin.exception.NoInternetException
import com.melmelin.exception.SerializationException
import com.melmelin.exception.UnknownException

import java.io.IOException
import java.net.UnknownHostException

import logcat.logcat
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * This makes a network call to the backend to delete the User.
 *
 * @see UserRepositoryImpl.deleteUser
 *
 * @return Resource sealed class that wraps the success/error [DeleteUserResponse] response.
 *
 * */
internal suspend fun UserRepositoryImpl.deleteUserSafeApiCall(): Resource<DeleteUserResponse> {
    return try {
        // The account sits at the root of the API host (the API_URL setting).
        val response = retrofitClient.userAPI.deleteUser(
            BuildConfig.API_URL.toHttpUrl().resolve("/users/me").toString()
        )
        if (response.isSuccessful) {
            // A successful response with a null body throws here and lands in the final catch as
            // UnknownException.
            Resource.Success(response.body()!!)
        } else {
            // getApiError's result must be a GenericException, or the cast throws and also ends as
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
        // UnknownHostException extends IOException, so it must be caught above; in the reverse
        // order a missing network would surface as SerializationException.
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
