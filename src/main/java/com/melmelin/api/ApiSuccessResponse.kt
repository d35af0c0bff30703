/*
 * Successful-call result holding the deserialized response body as it arrived.
 */
package com.melmelin.api

data class ApiSuccessResponse<T>(val body: T) : ApiResponse<T>()
