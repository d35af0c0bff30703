/*
 * Failed-call result carrying a readable message and its ApiError category.
 */
package com.melmelin.api

data class ApiErrorResponse<T>(val errorMessage: String = "", val error: ApiError = ApiError.UNKNOWN):
        ApiResponse<T>()
