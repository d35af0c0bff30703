package com.melmelin.workers

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler

/**
 * Class used to register an observer to the upload content provider. This is used to listen to changes
 * in the database for when new Entries get queued for upload.
 */
class UploadEntriesContentObserver(handler: Handler?, private val observer: EntryContentObserver) : ContentObserver(handler) {

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        super.onChange(selfChange, uri)
        // Fires on every change, including the app's own writes, because selfChange is never
        // checked.
        observer.entriesTableHasChange()
    }
}
