/*
 * Loads the entries of the first journal for a given date range into an observable UI state. Each
 * call cancels the previous load, so only the most recent range updates the state. The loading
 * flag is cleared when no journal id is found or when entries arrive.
 */
package com.melmelin.feature.activity.lastmonth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.domain.repository.EntryRepository
import com.melmelin.domain.repository.JournalRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LastMonthViewModel @Inject constructor(
    private val journalRepository: JournalRepository,
    private val entryRepository: EntryRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(LastMonthState())
    val uiState: StateFlow<LastMonthState> = _uiState.asStateFlow()

    private var monthlyEntriesJob: Job? = null

    fun getMonthlyEntries(
        firstDayMillis: Long,
        lastDayMillis: Long
    ) {
        // Cancelling the earlier collector stops it from overwriting the state with entries from a
        // previously requested range.
        monthlyEntriesJob?.cancel()
        monthlyEntriesJob = viewModelScope.launch {
            _uiState.update { it.copy(loading = true) }
            val journals = journalRepository.getJournals() ?: run {
                _uiState.update { it.copy(loading = false) }
                return@launch
            }
            // This is null when the list is empty or the first journal has no id. Loading is
            // cleared so the UI does not stay busy.
            val id = journals.firstOrNull()?.journalId ?: run {
                _uiState.update { it.copy(loading = false) }
                return@launch
            }

            val entries = entryRepository
                .getLastMonthEntries(id,firstDayMillis, lastDayMillis)

            // Collecting a StateFlow never completes, so this coroutine keeps updating the state
            // until the next call cancels it or the ViewModel scope ends.
            entries.stateIn(this).collect { entry ->
                _uiState.update { it.copy(loading = false, error = null, entries = entry.filterNotNull()) }
            }
        }
    }
}
