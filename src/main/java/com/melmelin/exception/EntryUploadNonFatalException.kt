/*
 * Separate from EntryUploadFatalException, so catching one type never catches the other.
 */
package com.melmelin.exception

open class EntryUploadNonFatalException(
    throwable: Throwable? = null,
) : GenericException(throwable)
