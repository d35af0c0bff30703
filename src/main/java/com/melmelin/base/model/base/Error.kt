/*
 * Holds one API error entry; code and status may be null.
 */
package com.melmelin.base.model.base

data class Error(
        val code: Int?,
        val cause: String,
        val status: String?,
        val message: ErrorMessageEnum
)
