package com.melmelin.data.network.common

import com.melmelin.exception.GenericException

/**
 * A sealed class that encapsulates the result of an operation, which can be either success or error.
 *
 * This class is designed to manage asynchronous data operations, providing a clear way to represent
 * successful data retrieval or operations that encounter exceptions (errors).
 *
 * @param T The type of data expected in a successful operation.
 *
 * @property data Represents the data associated with the operation, which is non-null in case of a success with a body (null for 204 or 205).
 * @property exception Associated when operation fails.
 *
 * @constructor Constructs a sealed class hierarchy with two subclasses: `Error` for when an operation
 * encounters a problem, and `Success` for when it completes successfully.
 */
sealed class Resource<T>(val data: T?, val exception: GenericException?) {

    /**
     * Represents an error encountered during an operation.
     *
     * @param exception The exception describing the error.
     */
    class Error<T>(exception: GenericException) : Resource<T>(null, exception)

    /**
     * Represents a successful operation with its associated result.
     *
     * @param data Holds the successful data result from the operation.
     */
    class Success<T>(data: T?) : Resource<T>(data, null)

}
