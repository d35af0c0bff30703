package com.melmelin.repository

import com.melmelin.api.ApiError
import java.io.IOException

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
		// IOException is reported as NO_INTERNET and any other throwable as ERROR_MESSAGE; either
		// way data is null.
		when (throwable) {
			is IOException -> {
				Resource.error(
					message = errorMessage,
					data = null,
					error = ApiError.NO_INTERNET
				)
			}
			else -> {
				Resource.error(
					message = errorMessage,
					data = null,
					error = ApiError.ERROR_MESSAGE
				)
			}
		}
	}
}

fun <T> Resource<T>.networkState(): NetworkState = NetworkState(status, message, error)
