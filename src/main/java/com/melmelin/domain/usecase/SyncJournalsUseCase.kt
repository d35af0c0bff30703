/*
 * Fetches journals from the network and, on success, copies them into local storage on the IO
 * dispatcher, then picks a current journal if none is set. Journal rows are written first, each
 * keeping its locally stored activity preference, followed by the children and pets of each
 * journal. Analytics logs a start event on every call and a failure event on error. The network
 * result itself is returned in both branches; the local writes do not change it.
 */
package com.melmelin.domain.usecase

import android.util.Log
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.AnalyticsProvider
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.model.toChildEntity
import com.melmelin.data.network.model.toJournalEntity
import com.melmelin.data.network.model.toPetEntity
import com.melmelin.data.network.response.GetJournalsResponse
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.repository.ChildRepository
import com.melmelin.domain.repository.JournalRepository
import com.melmelin.domain.repository.PetRepository
import com.melmelin.domain.repository.PreferencesRepository
import com.melmelin.exception.ApiErrorException
import com.melmelin.exception.recordException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

class SyncJournalsUseCase @Inject constructor(
    private val journalRepository: JournalRepository,
    private val childRepository: ChildRepository,
    private val petRepository: PetRepository,
    private val preferencesRepository: PreferencesRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val analytics: Analytics,
) {
    /**
     * Suspends until the network call and, on success, the local writes inside withContext have
     * finished.
     */
    suspend operator fun invoke(): Resource<GetJournalsResponse> {
        analytics.logEvent(
            category = EventCategory.SYNC,
            name = ActionEvent.JOURNAL_START.eventName,
            params = emptyMap(),
            provider = setOf(AnalyticsProvider.LEANPLUM, AnalyticsProvider.GOOGLE_ANALYTICS)
        )
        val result = journalRepository.getJournalsNetwork()
        when (result) {
            is Resource.Success -> {
                withContext(ioDispatcher) {
                    // A successful response with null data or a null journal list ends the IO
                    // block early, skipping all writes and the current-journal check.
                    val journals = result.data?.journals ?: return@withContext
                    // Read before insertJournals, so the preferences come from the rows as they
                    // were before this sync.
                    val localJournals = journalRepository.getJournals()
                    // Keep the locally stored activity preference of each journal
                    val preferenceList = localJournals?.map { Pair(it.journalId, it.activityPref) }
                    // A journal with no local match, or any journal when there are no local
                    // journals, gets a null activityPref. For example, a local pair (5, X) with
                    // network ids 5 and 7 gives X for 5 and null for 7.
                    val journalEntities = journals.map { network ->
                        val activityPref = preferenceList
                            ?.find { it.first == network.id }
                            ?.second
                        network.toJournalEntity().copy(activityPref = activityPref)
                    }

                    journalRepository.insertJournals(journalEntities)
                    journals.forEach {
                        val childEntities = it.children?.map { child ->
                            child.toChildEntity(it.id)
                        }
                        val petEntities = it.pets?.map { pet ->
                            pet.toPetEntity(it.id)
                        }

                        // The child and pet lists of one journal are written concurrently, and
                        // awaitAll waits for both before the next journal starts. A null list
                        // skips its insert.
                        listOf(
                            async { childEntities?.let { childRepository.insertChildren(it) } },
                            async { petEntities?.let { petRepository.insertPets(it) } }
                        ).awaitAll()

                    }

                    val currentJournal = preferencesRepository.getCurrentJournal().firstOrNull()
                    // A stored zero counts the same as no stored journal, so either case adopts
                    // the first synced journal. An empty journal list leaves the preference unset.
                    if (currentJournal == null || currentJournal == 0L) {
                        journals.firstOrNull()?.let { preferencesRepository.setCurrentJournal(it.id) }
                    }
                }
            }

            is Resource.Error -> {
                analytics.logEvent(
                    category = EventCategory.SYNC,
                    name = ActionEvent.JOURNAL_FAILURE.eventName,
                    params = emptyMap(),
                    provider = setOf(AnalyticsProvider.LEANPLUM, AnalyticsProvider.GOOGLE_ANALYTICS)
                )
                // The exception may be null here. It is printed and logged but not rethrown.
                result.exception.also {
                    it?.printStackTrace()
                    Log.d("SyncData", "Error fetching journals $it")
                }

                (result.exception as? ApiErrorException)?.let {
                    it.recordException()
                }
            }
        }

        return result
    }
}
