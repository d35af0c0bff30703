/*
 * Holds what a collector sees: a value, a failure whose cause may be null, or loading.
 */
package com.melmelin.common

sealed interface ResultWithLoading<out T> {
    data class Success<T>(val data: T) : ResultWithLoading<T>
    data class Error(val exception: Throwable? = null) : ResultWithLoading<Nothing>
    object Loading : ResultWithLoading<Nothing>
}
