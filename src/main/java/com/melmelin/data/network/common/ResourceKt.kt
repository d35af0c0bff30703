package com.melmelin.data.network.common

import com.melmelin.exception.GenericException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Transforms the data within a [Resource] into a new data type using the provided [mapper] function.
 * Runs the mapping operation on the specified [dispatcher].
 *
 * This extension function is used to convert the data of a `Resource.Success`. If an exception occurs during mapping,
 * or the success holds no data, the resulting `Resource` will be an `Error`. In the case of a `Resource.Error`,
 * a new `Error` wrapping the original exception is returned.
 *
 * @param T The type of the original data.
 * @param R The type of the data after transformation.
 * @param dispatcher The [CoroutineDispatcher] on which the transformation operation should run, defaulting to [Dispatchers.Default].
 * @param mapper A suspending function that defines the transformation from type [T] to type [R].
 * @return A new `Resource` containing the transformed data if the original `Resource` was a `Success`,
 * or an `Error` in case of an exception or if the original `Resource` was already an `Error`.
 */
suspend inline fun <T, R : Any> Resource<T>.mapData(
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
    crossinline mapper: suspend (T) -> R,
): Resource<R> {
    return when (this) {
        is Resource.Success -> {
            // A Success with null data becomes an Error wrapping GenericException(null), so the
            // result is never a Success without data.
            data?.let {
                // Any Exception from the mapper or withContext, except CancellationException,
                // is returned as an Error instead of being rethrown.
                try {
                    Resource.Success(
                        withContext(dispatcher) {
                            mapper(it)
                        }
                    )
                } catch (cancellation: CancellationException) {
                    throw cancellation
                } catch (exception: Exception) {
                    Resource.Error(GenericException(exception))
                }
            } ?: Resource.Error(GenericException(null))
        }

        is Resource.Error -> {
            // Wraps the existing exception in a new GenericException instead of reusing the
            // original one.
            Resource.Error(GenericException(exception))
        }
    }
}

/**
 * Executes a specified action on the data within a successful [Resource].
 * This is particularly useful for performing operations like database updates
 * that do not modify the content of the data.
 *
 * The action is only executed if the [Resource] is a [Resource.Success].
 * If the [Resource] is an [Error], the action is not executed, and the error is propagated.
 *
 * This extension function enables seamless integration with chainable transformations,
 * allowing developers to execute side effects in a concise and readable manner.
 *
 * @param action The lambda function to be executed on the successfully retrieved data.
 * It must not alter the data itself but can perform operations such as logging or database interactions.
 * @return A [Resource] holding the same data, or an error if the success held no data.
 */
fun <T> Resource<T>.databaseAction(
    action: (T) -> Unit,
): Resource<T> {
    return when (this) {
        is Resource.Success -> {
            // Null data turns into an Error; otherwise the action runs first, then the same data
            // is returned as a new Success.
            data?.let {
                action(it)
                Resource.Success(it)
            } ?: Resource.Error(GenericException(null))
        }

        is Resource.Error -> {
            // The original exception is passed on unchanged; only a missing one is replaced with
            // GenericException(null).
            exception?.let { Resource.Error(it) } ?: Resource.Error(GenericException(null))
        }
    }
}

/**
 * Runs [action] on the data of a successful [Resource]; errors are passed on.
 */
fun <T> Resource<T>.actionOnSuccess(
    action: (T) -> Any,
): Resource<T> {
    return when (this) {
        is Resource.Success -> {
            data?.let {
                // The value returned by action is discarded; only its side effect matters.
                action(it)
                Resource.Success(it)
            } ?: Resource.Error(GenericException(null))
        }

        is Resource.Error -> {
            exception?.let { Resource.Error(it) } ?: Resource.Error(GenericException(null))
        }
    }
}
