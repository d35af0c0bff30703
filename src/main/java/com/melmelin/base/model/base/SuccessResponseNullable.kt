/*
 * Like SuccessResponse, but data may be null and there is no request_id.
 */
package com.melmelin.base.model.base

data class SuccessResponseNullable<out T>(
        val data: T?,
        val success: Boolean?
)
