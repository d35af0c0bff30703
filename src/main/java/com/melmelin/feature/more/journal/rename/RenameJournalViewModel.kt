/*
 * Drives a journal rename screen by streaming the saved journal's title and merging it with
 * loading, validation, error and close flags into one state flow. That flow starts from a default
 * state and stops five seconds after its last collector leaves. renameJournal reads the journal
 * once, sets the new title, calls the repository update and maps the returned Resource onto those
 * flags.
 */
package com.melmelin.feature.more.journal.rename

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.data.network.common.Resource
import com.melmelin.domain.model.Journal
import com.melmelin.domain.model.toUpdateJournalEntity
import com.melmelin.domain.repository.JournalRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class RenameJournalViewModel @Inject constructor(
	private val journalRepository: JournalRepository,
	savedState: SavedStateHandle,
) : ViewModel() {

	/**
	 * Falls back to 0L when the saved state has no "journalId" entry.
	 */
	private val journalId = savedState.getStateFlow("journalId", 0L)

	private val loading = MutableStateFlow(false)
	private val nameValidation = MutableStateFlow(true)
	/**
	 * Set to true only after a successful update, and never reset here.
	 */
	private val close = MutableStateFlow(false)
	private val error = MutableStateFlow<Throwable?>(null)

	fun validateName(name: String) {
		viewModelScope.launch {
			nameValidation.update { name.isNotEmpty() }
			error.update { null }
		}
	}

	// A missing journal or a null result only clears the loading flag.
	fun renameJournal(newName: String) {
		viewModelScope.launch {
			loading.update { true }
			error.update { null }

			// journalId is read again for the update call, and each first() takes its current
			// value.
			journalId.first().let { journalRepository.getJournalById(it).first() }
				?.let(Journal::toUpdateJournalEntity)?.let { journal ->
					journalRepository.updateJournal(journalId.first(), journal.copy(title = newName))
				}?.let { resource ->
					when (resource) {
						is Resource.Success -> { loading.update { false };close.update { true } }
						is Resource.Error -> { loading.update { false };error.update { resource.exception } }
						else -> loading.update { false }
					}
				}?: loading.update { false }
		}
	}

	/**
	 * flatMapLatest drops the previous journal's stream when the id changes, and a missing journal
	 * gives a null title.
	 */
	private val oldName = journalId.flatMapLatest {
		journalRepository.getJournalById(it).map { it?.title }
	}

	/**
	 * The argument order must match RenameJournalUiState's parameters, and swapping two of the
	 * Boolean flows would still compile.
	 */
	private val uiState = combine(
		oldName,
		loading,
		nameValidation,
		error,
		close,
		::RenameJournalUiState
	).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), RenameJournalUiState())

	fun getUiState(): StateFlow<RenameJournalUiState> = uiState
}
