/*
 * Runs one data sync pass on the IO dispatcher, and only when a session token is present. It first
 * runs the premium and limit checks. If no journals are stored, it fetches them and backfills each
 * one's entries backward from now. Then, for every journal, the per-journal sync record decides
 * whether to refresh. A missing record forces a refresh, a record marked syncing is skipped, and
 * otherwise more than five minutes must have passed since the last sync. The actual entry fetching
 * is handed to GetEntriesWorkersManager.
 */
package com.melmelin.domain.usecase

import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.AnalyticsProvider
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.model.Journal
import com.melmelin.domain.repository.EntryRepository
import com.melmelin.domain.repository.JournalRepository
import com.melmelin.domain.repository.SessionRepository
import com.melmelin.domain.repository.SyncRepository
import com.melmelin.sync.entries.GetEntriesWorkersManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import logcat.logcat
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SyncDataUseCase @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val journalRepository: JournalRepository,
    private val getEntriesWorkersManager: GetEntriesWorkersManager,
    private val syncRepository: SyncRepository,
    private val entryRepository: EntryRepository,
    private val syncFollowersUseCase: SyncFollowersUseCase,
    private val syncJournalsUseCase: SyncJournalsUseCase,
    private val checkLimitsUseCase: CheckLimitsUseCase,
    private val checkPremiumStatusUseCase: CheckPremiumStatusUseCase,
    private val analytics: Analytics,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    suspend operator fun invoke(): Unit = withContext(ioDispatcher) {
        // Only the first token emission is read, so login is judged once per call; a null or empty
        // token means no sync work at all.
        val isUserLoggedIn = sessionRepository
            .token
            .map { !it.isNullOrEmpty() }
            .first()

        if (!isUserLoggedIn) {
            return@withContext
        }

        // Both checks run before any journal is read.
        checkPremiumStatusUseCase()
        checkLimitsUseCase()

        val journals = journalRepository.getJournals()
        if (journals.isNullOrEmpty()) {
            // Log when the journal list is empty
            analytics.logEvent(
                EventCategory.SYNC,
                ActionEvent.JOURNAL_FAILURE.eventName,
                mapOf("journalListIsEmpty" to "true"),
                setOf(AnalyticsProvider.LEANPLUM, AnalyticsProvider.GOOGLE_ANALYTICS)
            )

            // Sync journals here and sync backwards from now
            syncJournalsUseCase()
            // The list is read again after fetching. If it is still null, no followers or backward
            // entry sync happen.
            journalRepository.getJournals()?.forEach {
                syncFollowersUseCase(it.journalId)
                getEntriesWorkersManager.syncEntriesBackward(
                    it.journalId,
                    System.currentTimeMillis(),
                )
            }
        }

        // This fresh read means journals just fetched in the empty branch also go through the
        // forward check below.
        journalRepository.getJournals()?.forEach { journal ->
            val sync = syncRepository.getSync(journal.journalId)

            when (sync) {
                null -> {
                    // Sync journals here and sync forwards from now
                    syncJournalsUseCase()
                    syncForward(journal)
                }
                else -> {
                    if (!sync.syncing) {
                        // A missing lastSync falls back to now, so the gap is near zero and no
                        // refresh happens. A lastSync 10 minutes old gives 600000 ms, which is
                        // over 300000, so it refreshes; exactly 5 minutes does not.
                        val lastTimeSynced = sync.lastSync ?: System.currentTimeMillis()
                        val timeNow = System.currentTimeMillis()
                        // If lastTimeSynced is within 5 mins, then don't bother syncing
                        if (timeNow - lastTimeSynced > TimeUnit.MINUTES.toMillis(5)) {
                            // Sync journals here and sync forwards from now
                            syncJournalsUseCase()
                            syncForward(journal)
                        }
                    }
                }
            }
        }
    }

    private suspend fun CoroutineScope.syncForward(journal: Journal) {
        syncFollowersUseCase(journal.journalId)

        // Null when the flow emits nothing or its first value is null, in which case no forward
        // entry sync is scheduled.
        val lastUpdatedTimestamp =
            entryRepository.getLastUpdatedTimestamp(journal.journalId).firstOrNull()
        logcat {
            "SyncDataUseCase: lastUpdatedTimestamp: $lastUpdatedTimestamp, " +
                "for journal: ${journal.journalId}"
        }
        lastUpdatedTimestamp?.let {
            getEntriesWorkersManager.syncEntriesForward(journal.journalId, it)
        }
    }
}
