package com.melmelin.workers

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.melmelin.apis.EntriesApi
import com.melmelin.db.AppDB
import com.melmelin.global.EventLog
import com.melmelin.models.Entry

class UploadEntriesWorker(private val appDB: AppDB, private val gson: Gson) {
    val TAG = "UploadEntriesWorker"

    var uploadCallbacks: UploadEntriesCallbacks? = null


    private var failedEntriesCount = 0
    var isFinished = false

    fun uploadPendingEntries(context: Context) {

        try {

            var uploadEntry: Entry? = appDB.uploadEntry
            // The loop ends only when appDB.uploadEntry returns null.
            while (uploadEntry != null) {

                // Kept false while looping, so onStopCurrentWork asks for a reschedule.
                isFinished = false

                Log.d(TAG, String.format("onPerformSync - upload:%s", uploadEntry))
                uploadCallbacks?.onUploadStarted(uploadEntry)
                val entry = EntriesApi.handleAddEntry(context, gson, appDB, uploadEntry, uploadCallbacks)

                when {
                    // A value of 0 means uploaded. A value of -1 means an invalid file, which is
                    // dropped from the queue and counted as failed.
                    entry.pendingUpload == 0 -> {
                        Log.d(TAG, String.format("onPerformSync - upload complete:%s", entry))
                        uploadCallbacks?.onEntryComplete(entry)
                    }
                    entry.pendingUpload == -1 -> {
                        // Removing the entry stops the next appDB.uploadEntry from returning it
                        // again.
                        appDB.remUploadEntry(entry)
                        failedEntriesCount++
                        Logger.e("FAILED UPLOAD ENTRY:$failedEntriesCount")
                        uploadCallbacks?.onError(Exception("upload failed invalid file, entry local id: " + entry.pk))
                        Log.d(TAG, String.format("onPerformSync - upload failed, invalid format:%s", entry.blobOriginal))
                        EventLog.logException(Exception("failed to upload entry"), 0.1)
                    }
                    else -> Log.d(TAG, String.format("onPerformSync - upload failed:%s", entry.blobOriginal))
                }

                uploadEntry = appDB.uploadEntry
            }

        } catch (e: Exception) {
            isFinished = false
            EventLog.logException(e, 0.1)
            uploadCallbacks?.onError(e)
        }

        // Reached after a normal exit and after a caught exception, so onUploadComplete always
        // ends the run.
        isFinished = true
        uploadCallbacks?.onUploadComplete(failedEntriesCount)
    }
}
