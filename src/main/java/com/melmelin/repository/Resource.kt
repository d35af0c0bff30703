package com.melmelin.repository

import com.melmelin.api.ApiError
import com.melmelin.model.Status

/**
 * message defaults to an empty string, and only error() sets it. Equality is structural, which
 * setValue relies on to drop duplicates.
 */
data class Resource<out T>(val status: Status,
                           val data: T?,
                           val message: String = "",
                           val error: ApiError? = null) {

    companion object {
        fun <T> success(data: T?) : Resource<T>
            = Resource(Status.SUCCESS, data)

        fun <T> error(msg: String, data: T?, error: ApiError? = null) : Resource<T>
            = Resource(Status.ERROR, data, msg, error)

        fun <T> loading(data: T?) : Resource<T>
            = Resource(Status.LOADING, data)
    }

}
