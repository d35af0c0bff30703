/*
 * Loads followed journals from the API on the IO dispatcher, retrying while the result is empty,
 * then adds any non-null result to the sync transaction and resolves it before returning.
 */
package com.melmelin.repository

import com.melmelin.apis.JournalApi
import com.melmelin.data.SyncTransaction
import com.melmelin.models.Journal
import com.melmelin.testing.OpenForTesting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@OpenForTesting
class FollowingRepository(
    private val journalApi: JournalApi,
    private var transaction: SyncTransaction
) {
    suspend fun fetchFollowings(): List<Journal>? = withContext(Dispatchers.IO) {
        var finalFollowings: List<Journal>? = null
        // Retry up to three times while the result is empty
        for (i in 0..2) {
            finalFollowings = journalApi.getFollowings()
            if (!finalFollowings.isNullOrEmpty()) break
        }

        // A non-null but empty list left after all three attempts is still added and resolved;
        // only null skips the transaction.
        finalFollowings?.let {
            transaction.addJournalsOp(it)
            transaction.resolve()
        }

        return@withContext finalFollowings
    }
}
