/*
 * Fetches data straight from the network with no cached read first, and publishes loading, success
 * or error states through a MediatorLiveData. Construction sets a loading value and starts the
 * call at once. The first response from createCall is handled once, and then the source is
 * detached. A success saves the body on the disk executor, then maps it on the main thread. An
 * empty response succeeds with null data, and an error calls onFetchFailed before publishing the
 * error.
 */
package com.melmelin.repository

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.melmelin.api.ApiEmptyResponse
import com.melmelin.api.ApiErrorResponse
import com.melmelin.api.ApiResponse
import com.melmelin.api.ApiSuccessResponse
import com.melmelin.util.AppExecutors

abstract class NetworkResource<RequestType, ResultType>(private val appExecutors: AppExecutors) {

    // Called to create the API call.
    protected abstract fun createCall(): LiveData<ApiResponse<RequestType>>

    // Called if the fetch fails.
    protected open fun onFetchFailed() {}

    @WorkerThread
    protected abstract fun saveCallResult(item: RequestType)

    // Maps the successful API response to the resource data
    protected abstract fun processResponse(response: ApiSuccessResponse<RequestType>): ResultType

    @MainThread
    protected abstract fun shouldFetch(): Boolean

    private val result = MediatorLiveData<Resource<ResultType>>()

    init {
        result.value = Resource.loading(null)
        fetchFromNetwork()
    }

    @MainThread
    internal fun setValue(newValue: Resource<ResultType>) {
        // Data class equality lets this skip a Resource equal to the current one, so observers
        // aren't notified twice for the same state.
        if (result.value != newValue) {
            result.value = newValue
        }
    }

    private fun fetchFromNetwork() {
        val data = createCall()
        result.addSource(data) {
            // Detaching at once means only the first response from this call is handled; any later
            // emissions are ignored.
            result.removeSource(data)
            when (it) {
                is ApiSuccessResponse -> {
                    appExecutors.diskIO().execute {
                        saveCallResult(it.body)
                        appExecutors.mainThread().execute {
                            setValue(Resource.success(processResponse(it)))
                        }
                    }
                }
                is ApiEmptyResponse -> {
                    appExecutors.mainThread().execute {
                        setValue(Resource.success(null))
                    }
                }
                is ApiErrorResponse -> {
                    onFetchFailed()
                    setValue(Resource.error(it.errorMessage, null, it.error))
                }
            }
        }
    }

    fun asLiveData(): LiveData<Resource<ResultType>> = result
}
