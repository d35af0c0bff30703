/*
 * Wraps a status, optional data, a message and an ApiError, with a factory for each status.
 * safeApiCall turns an exception thrown by a suspend call into an error Resource. networkState
 * copies a Resource's fields into a NetworkState.
 */
package com.melmelin.repository

import com.melmelin.api.ApiError
import com.melmelin.model.Status
import java.io.IOException

data class Resource<out T>(val status: Status,
                           val data: T?,
                           val message: String = "",
                           val error: ApiError? = null) {

    companion object {
        fun <T> success(data: T?) : Resource<T>
            = Resource(Status.SUCCESS, data)

        fun <T> error(msg: String, data: T?, error: ApiError? = null) : Resource<T>
            = Resource(Status.ERROR, data, msg, error)

        fun <T> loading(data: T?) : Resource<T>
            = Resource(Status.LOADING, data)
    }

}

/**
 * Defined own safe call function.
 */
suspend fun <T> safeApiCall(
	call: suspend () -> Resource<T>,
	errorMessage: String
): Resource<T> {
	return try {
		call.invoke()
	} catch (throwable: Throwable) {
		// An IOException maps to NO_INTERNET and any other Throwable maps to ERROR_MESSAGE, both
		// with null data.
		when (throwable) {
			is IOException -> {
				Resource.error(
					msg = errorMessage,
					data = null,
					error = ApiError.NO_INTERNET
				)
			}
			else -> {
				Resource.error(
					msg = errorMessage,
					data = null,
					error = ApiError.ERROR_MESSAGE
				)
			}
		}
	}
}

/**
 * Because message defaults to an empty string in Resource, a success converted here carries ""
 * rather than null.
 */
fun <T> Resource<T>.networkState(): NetworkState = NetworkState(status, message, error)
