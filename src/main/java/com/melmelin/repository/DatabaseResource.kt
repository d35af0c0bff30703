package com.melmelin.repository

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melmelin.util.AppExecutors

/**
 * A generic class that can provide a resource backed by database.
 *
 * This class can be used to get data from the local source only.
 */
abstract class DatabaseResource<ResultType> @MainThread constructor(
        private val appExecutors: AppExecutors) {
    
    private val result = MutableLiveData<Resource<ResultType>>()
    
    /**
     * Loading is set before the fetch starts, so observers always see loading first. A direct
     * value assignment means this must run on the main thread.
     */
    init {
        result.value = Resource.loading(null)
        fetchLocal()
    }
    
    @MainThread
    private fun setValue(newValue: Resource<ResultType>) {
        // Equal values are skipped so observers are not notified twice with the same data.
        if (result.value != newValue) {
            result.value = newValue
        }
    }
    
    private fun fetchLocal() {
        // loadFromDb runs on the disk executor. The result is posted back to the main executor
        // because setValue must run on the main thread.
        appExecutors.diskIO().execute {
            val dbResult = loadFromDb()
            appExecutors.mainThread().execute {
                setValue(Resource.success(dbResult))
            }
        }
    }
    
    /**
     * Returns a LiveData object that represents the resource that's implemented
     * by this class.
     */
    fun asLiveData() = result as LiveData<Resource<ResultType>>
    
    @WorkerThread
    protected abstract fun loadFromDb(): ResultType?
}
