/*
 * Unchecked base that the other exception classes here extend. It wraps an optional cause.
 */
package com.melmelin.exception

open class GenericException(cause: Throwable? = null) : RuntimeException(cause)
