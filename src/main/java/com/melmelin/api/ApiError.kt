/*
 * Lists the categories an ApiErrorResponse uses to classify a failure.
 */
package com.melmelin.api

enum class ApiError {
    NO_INTERNET,
    ERROR_MESSAGE,
    UNKNOWN
}
