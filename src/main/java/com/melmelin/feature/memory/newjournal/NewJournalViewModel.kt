/*
 * Creates a journal from a typed name and exposes a single UI state that the screen watches to
 * know when to close or what error to show. createNewJournal runs in viewModelScope. On success it
 * stores the new journal as current, syncs followers for it, then syncs journals, and only after
 * those calls return sets the dismiss flag. On error it records the exception. The two private
 * flows are combined into uiState, which stays active while collected and for 5 seconds after the
 * last collector leaves.
 */
package com.melmelin.feature.memory.newjournal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.data.network.common.Resource
import com.melmelin.domain.repository.JournalRepository
import com.melmelin.domain.repository.PreferencesRepository
import com.melmelin.domain.usecase.SyncFollowersUseCase
import com.melmelin.domain.usecase.SyncJournalsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class NewJournalViewModel @Inject constructor(
    private val preferencesRepository: PreferencesRepository,
    private val journalRepository: JournalRepository,
    private val syncFollowersUseCase: SyncFollowersUseCase,
    private val syncJournalsUseCase: SyncJournalsUseCase
) : ViewModel() {

    private val dismissFlag = MutableStateFlow(false)
    private val error = MutableStateFlow<Throwable?>(null)
    /**
     * A change to either flow rebuilds the state; collectors see the default NewJournalUiState()
     * until the first combination arrives.
     */
    val uiState: StateFlow<NewJournalUiState> = combine(dismissFlag, error) { dismiss, error ->
        NewJournalUiState(
            dismiss,
            error = error
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = NewJournalUiState()
    )

    fun createNewJournal(journalName: String) {
        viewModelScope.launch {
            val result = journalRepository.createJournal(journalName = journalName)
            // Results that are neither Success nor Error change neither flow.
            if (result is Resource.Success) {
                // A Success carrying null data does nothing, so the screen neither dismisses nor
                // shows an error.
                result.data?.let { journal ->
                    preferencesRepository.setCurrentJournal(journal.journalId)
                    // Uses the new journal's id before the journal sync runs.
                    syncFollowersUseCase(journal.journalId)
                    syncJournalsUseCase()
                    dismissFlag.update { true }
                }
            } else if (result is Resource.Error) {
                error.update { result.exception }
            }
        }
    }
}
