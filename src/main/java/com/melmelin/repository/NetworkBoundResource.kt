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

/**
 *
 * [ResultType]: Type for the Resource data.
 *
 * [RequestType]: Type for the API response.
 *
 */

// ResultType: Type for the Resource data
// RequestType: Type for the API response
abstract class NetworkBoundResource<RequestType, ResultType>(private val appExecutors: AppExecutors) {

    // Called to create the API call.
    protected abstract fun createCall(): LiveData<ApiResponse<RequestType>>

    // Called if the fetch fails.
    protected open fun onFetchFailed() {}

    // Called to get the cached data from the database
    @WorkerThread
    protected abstract fun loadFromDb(): ResultType?

    // Called to save the result of the API response into the database
    @WorkerThread
    protected abstract fun saveCallResult(item: RequestType)

    // Called with the data in the database to decide whether it should be
    // fetched from the network.
    @MainThread
    protected abstract fun shouldFetch(data: ResultType?): Boolean

    private val result = MediatorLiveData<Resource<ResultType>>()

    init {
        // Observers see LOADING with no data before the disk read finishes.
        result.value = Resource.loading(null)

        appExecutors.diskIO().execute {

            // 로컬 db 에 저장된 데이터를 가져온다
            val dbResult = loadFromDb()
            // shouldFetch is @MainThread, so the decision hops back from the disk thread.
            appExecutors.mainThread().execute {
                if (shouldFetch(dbResult)) {
                    fetchFromNetwork(dbResult)
                } else {
                    setValue(Resource.success(dbResult))
                }
            }
        }
    }

    @MainThread
    internal fun setValue(newValue: Resource<ResultType>) {
        // Resource is a data class, so an equal state is not emitted again.
        if (result.value != newValue) {
            result.value = newValue
        }
    }

    @MainThread
    private fun fetchLocal() {
        appExecutors.diskIO().execute {
            val dbResult = loadFromDb()
            appExecutors.mainThread().execute {
                setValue(Resource.success(dbResult))
            }
        }
    }

    private fun fetchFromNetwork(dbResult: ResultType?) {

        // Update db data to resource
        setValue(Resource.loading(dbResult))

        val data = createCall()
        result.addSource(data) {
            // Detach after the first response so each call's result is handled only once.
            result.removeSource(data)
            when (it) {
                is ApiSuccessResponse -> {
                    // background threads
                    appExecutors.diskIO().execute {
                        // Save first, then reload, so the emitted success reflects the database
                        // rather than the raw body.
                        saveCallResult(it.body)
                        val newDbResult = loadFromDb()
                        // main thread update resource data from network new db data thread
                        // 안드로이드는 UI 작업이 메인 쓰레드에서 작업되어야하기 때문에
                        appExecutors.mainThread().execute { setValue(Resource.success(newDbResult)) }
                    }
                }
                is ApiEmptyResponse -> {
                    appExecutors.mainThread().execute {
                        // An empty response keeps the data read from the database before the
                        // fetch.
                        setValue(Resource.success(dbResult))
                    }
                }
                is ApiErrorResponse -> {
                    onFetchFailed()
                    // This runs without a thread hop because MediatorLiveData delivers source
                    // changes on the main thread. The cached data stays available alongside the
                    // error.
                    setValue(Resource.error(it.errorMessage, dbResult, it.error))
                }
            }
        }
    }

    fun asLiveData(): LiveData<Resource<ResultType>> = result
}
