package com.melmelin.common

/**
 * Outcome of a flow value without a loading state; see ResultWithLoading for the one with it.
 */
sealed interface Result<out T> {
    data class Success<T>(val data: T) : Result<T>
    data class Error(val exception: Throwable? = null) : Result<Nothing>
}
