/*
 * Wraps a list of Error entries, which may be empty.
 */
package com.melmelin.base.model.base

data class ErrorResponse(val error: List<Error>)
