package com.melmelin.api

/**
- successful response without a body
 */
class ApiEmptyResponse<T> : ApiResponse<T>()
