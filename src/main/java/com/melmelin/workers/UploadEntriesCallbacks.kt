package com.melmelin.workers

import com.melmelin.models.Entry

interface UploadEntriesCallbacks {

    fun onUploadStarted(entry: Entry)
    /**
     * Sent once at the end of every worker run, even after onError.
     */
    fun onUploadComplete(errorCount: Int)

    fun onEncodingStart()
    fun onEncodingFinish()

    fun onProgress(percentage: Int)

    fun onEntryComplete(entry: Entry)

    fun onError(error: Exception)
}
