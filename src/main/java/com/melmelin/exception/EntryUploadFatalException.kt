/*
 * Open exception for fatal entry upload failures. It wraps an optional cause.
 */
package com.melmelin.exception

open class EntryUploadFatalException(throwable: Throwable? = null) : GenericException(throwable)
