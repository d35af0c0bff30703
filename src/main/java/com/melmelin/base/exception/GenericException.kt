package com.melmelin.base.exception

/**
 * Base exception wrapping an optional cause
 */
open class GenericException(throwable: Throwable?) : RuntimeException(throwable)
