/*
 * Supplies a screen with one entry, that entry's formatted date and whether ads should show. The
 * entry reloads whenever the saved entry id or journal id changes, reading locally, loading
 * remotely only on a miss, then reading again. The date flow is set as a side effect of that load,
 * so it stays empty until the entry flow is collected.
 */
package com.melmelin.feature.daymoment.single

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.data.network.common.Resource
import com.melmelin.domain.repository.EntryRepository
import com.melmelin.domain.repository.PreferencesRepository
import com.melmelin.domain.repository.SubscriptionRepository
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class DayMomentSingleViewModel @Inject constructor(
    private val entryRepository: EntryRepository,
    private val preferencesRepository: PreferencesRepository,
    private val subscriptionRepository: SubscriptionRepository,
    savedState: SavedStateHandle
) : ViewModel() {

    /**
     * Missing navigation keys default to 0 or an empty string rather than failing.
     */
    private val entryId = savedState.getStateFlow("entryId", 0L)
    private val entryUuid = savedState.getStateFlow("entryUUID", "")
    private val journalId = savedState.getStateFlow("journalId", 0L)

    private val _date = MutableStateFlow("")
    val date = _date.asStateFlow()

    /**
     * The latest-operators cancel a load still running when a new id arrives, so a stale result
     * cannot overwrite the date. This flow is cold: each collector triggers its own load.
     */
    val dayMomentItems = entryId.flatMapLatest { id ->
        journalId.mapLatest { journalId ->
            var entry = entryRepository.getEntryForId(id)
            if (entry == null) {
                // Not cached locally: load it from the server, then read it again
                if (journalId != 0L) {
                    entryRepository.refreshEntry(journalId, id, 0L)
                } else {
                    entryRepository.fetchEntryByIdAndUUID(
                        id,
                        entryUuid.firstOrNull() ?: ""
                    )
                }
                entry = entryRepository.getEntryForId(id)
            }
            // An ISO date text becomes month name, day, comma, year, in the default locale. A
            // missing or unparsable date gives an empty string.
            _date.update {
                entry?.entry?.date?.let { date ->
                    try {
                        LocalDate.parse(date).format(
                            DateTimeFormatter.ofPattern("MMMM d, yyyy")
                        )
                    } catch (e: DateTimeParseException) {
                        ""
                    }
                } ?: ""
            }
            // Emits null if the entry is still absent after the remote load.
            entry
        }
    }

    /**
     * Starts as false and keeps the upstream active for five seconds after the last subscriber
     * leaves.
     */
    val adsState =
        preferencesRepository.getCurrentJournal().mapLatest {
            // Both an Error and a Success without data hide ads.
            when (val result = subscriptionRepository.getAdsStateByJournalId("DayView", it)) {
                is Resource.Success -> {
                    result.data?.ads?.shouldShowAds ?: false
                }

                is Resource.Error -> {
                    false
                }
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)
}
