/*
 * Maps the outcome of a Retrofit call onto three results: ApiSuccessResponse when there is a body,
 * ApiEmptyResponse when a successful call has none, and ApiErrorResponse for failures. Thrown
 * exceptions go through create(Throwable). Finished HTTP calls go through create(Response), which
 * passes non-2xx responses to apiErrorResponse to get a message out of the error body.
 */
package com.melmelin.api

import com.google.gson.JsonParser
import retrofit2.Response
import java.io.IOException

// wraps the result of an API call
sealed class ApiResponse<T> {
    companion object {
        /**
         * An IOException gives NO_INTERNET with an empty message; any other throwable keeps the
         * default UNKNOWN category and carries only its message text.
         */
        fun <T> create(error: Throwable): ApiErrorResponse<T> {
            return if (error is IOException) {
                ApiErrorResponse(error = ApiError.NO_INTERNET)
            } else {
                ApiErrorResponse(errorMessage = error.message ?: "unknown error")
            }
        }

        fun <T> create(response: Response<T>): ApiResponse<T> {
            return if (response.isSuccessful) {
                val body = response.body()
                // Empty response for a missing body or 204
                if (body == null || response.code() == 204) {
                    ApiEmptyResponse()
                } else {
                    ApiSuccessResponse(body)
                }
            } else {
                // create error message from error body
                apiErrorResponse(response)
            }
        }

        /**
         * The error body text is preferred over the HTTP status message. string() reads and
         * consumes the body, so it is read just once, here.
         */
        fun <T> apiErrorResponse(response: Response<T>): ApiErrorResponse<T> {
            var errorMsg = response.errorBody()?.string()
            if (errorMsg.isNullOrEmpty()) {
                errorMsg = response.message()
            } else {
                // parse json and get the error message
                try {
                    // For a body such as {"errors":[{"message":"Taken"}]} this yields Taken;
                    // without "errors" it takes the top-level message field. Any parse or lookup
                    // failure is swallowed and leaves the raw body text as the message.
                    val je = JsonParser().parse(errorMsg)
                    val jo = je.asJsonObject
                    errorMsg = if (jo.has("errors")) {
                        jo.get("errors").asJsonArray.get(0).asJsonObject.get("message").asString
                    } else {
                        jo.get("message").asString
                    }
                } catch (ex: Exception) {
                }
            }

            return if (errorMsg != null) {
                ApiErrorResponse(errorMessage = errorMsg, error = ApiError.ERROR_MESSAGE)
            } else {
                ApiErrorResponse(errorMessage = "unknown")
            }
        }
    }
}
