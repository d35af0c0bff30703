/*
 * Wraps each flow value as Success and turns an upstream exception into one last Error emission,
 * so collectors get failures as values rather than thrown exceptions.
 */
package com.melmelin.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

fun <T> Flow<T>.asResult(): Flow<Result<T>> {
    return map<T, Result<T>> {
        Result.Success(it)
    }.catch { throwable ->
        emit(Result.Error(throwable))
    }
}

fun <T> Flow<T>.asResultWithLoading(): Flow<ResultWithLoading<T>> {
    return map<T, ResultWithLoading<T>> {
        ResultWithLoading.Success(it)
    }.onStart {
        // Runs before the upstream starts, so Loading comes first, even when the flow is empty.
        emit(ResultWithLoading.Loading)
    }.catch { throwable ->
        emit(ResultWithLoading.Error(throwable))
    }
}
