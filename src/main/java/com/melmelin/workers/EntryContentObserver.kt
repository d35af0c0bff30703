package com.melmelin.workers

/**
 * Lets the content observer notify a listener without depending on the service class.
 */
interface EntryContentObserver {

    // Called by the UploadEntriesContentObserver when the entries table changes.
    fun entriesTableHasChange()
}
