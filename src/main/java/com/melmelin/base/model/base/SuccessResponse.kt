/*
 * Successful response wrapper; data is required, success and request_id may be null.
 */
package com.melmelin.base.model.base

data class SuccessResponse<out T>(
        val data: T,
        val success: Boolean?,
        val request_id: String?
)
