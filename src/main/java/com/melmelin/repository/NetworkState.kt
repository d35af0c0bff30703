/*
 * Pairs a request status with an optional message and ApiError; the companion gives shared SUCCESS
 * and LOADING values and a message-only error.
 */
package com.melmelin.repository

import com.melmelin.api.ApiError
import com.melmelin.model.Status

data class NetworkState(
        val status: Status,
        val msg: String? = null,
        val error: ApiError? = null
) {
    companion object {
        val SUCCESS = NetworkState(Status.SUCCESS)
        val LOADING = NetworkState(Status.LOADING)
        fun error(msg: String?) = NetworkState(Status.ERROR, msg)
    }
}
