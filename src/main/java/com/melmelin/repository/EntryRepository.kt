/*
 * Serves random entries for a journal by delegating to the local entry source, and keeps one
 * shared instance created on first request.
 */
package com.melmelin.repository

import com.melmelin.data.local.EntryLocalDataSource
import com.melmelin.models.Entry
import com.melmelin.testing.OpenForTesting

@OpenForTesting
class EntryRepository(
        private val entryLocalDataSource: EntryLocalDataSource
) {
    
    suspend fun getRandomEntries(journalId: Long): List<Entry>? =
            entryLocalDataSource.getRandomEntries(journalId)
    
    companion object {
        @Volatile private var INSTANCE: EntryRepository? = null
        
        fun getInstance(entryLocalDataSource: EntryLocalDataSource): EntryRepository {
            // The volatile field is checked without locking, then rechecked under the lock so
            // concurrent callers never build two instances; later calls ignore their argument.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: run {
                    val instance = EntryRepository(entryLocalDataSource)
                    INSTANCE = instance
                    instance
                }
            }
        }
    }
    
}
