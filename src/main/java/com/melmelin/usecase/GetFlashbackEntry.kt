/*
 * Returns the first of the journal's random entries that passes both date checks, or null when
 * none pass or the repository returns null.
 */
package com.melmelin.usecase

import com.melmelin.extensions.isDateInThePast
import com.melmelin.extensions.isSyncedAndNotInSameDate
import com.melmelin.models.Entry
import com.melmelin.repository.EntryRepository
import com.melmelin.testing.OpenForTesting

class GetFlashbackEntry(
    private val repository: EntryRepository
) {

    @OpenForTesting
    data class Params(val journalId: Long, val requestedDate: String?)

    suspend operator fun invoke(params: Params): Entry? {
        /**
         * A null requestedDate is passed as an empty string, and because `and` is not
         * short-circuiting, both checks run on every entry.
         */
        return repository.getRandomEntries(params.journalId)
            ?.filter { it.isSyncedAndNotInSameDate(params.requestedDate ?: "") and it.isDateInThePast() }
            ?.firstOrNull()
    }
}
