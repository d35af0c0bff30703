/*
 * Backs a screen for editing a moment: it reads an entry id from saved state, loads that entry,
 * and uses the entry's journal to find whether the user is at least co-owner and which beans the
 * journal has. updateEntry parses the shown date and sends an update built from the loaded entry.
 * It reports the result through one-shot success and error channels and turns on a loading flag,
 * which together with the co-owner flag makes up uiState.
 */
package com.melmelin.feature.editmoment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.payload.UpdateEntryPayload
import com.melmelin.domain.repository.BeanRepository
import com.melmelin.domain.repository.EntryRepository
import com.melmelin.domain.usecase.user.GetIsAtLeastCohoUseCase
import com.melmelin.extension.errorMessageStringRes
import com.melmelin.extension.toErrorMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
internal class EditMomentViewModel @Inject constructor(
    val beanRepository: BeanRepository,
    private val entryRepository: EntryRepository,
    val getIsAtLeastCohoUseCase: GetIsAtLeastCohoUseCase,
    savedState: SavedStateHandle
) : ViewModel() {

    /**
     * Falls back to 0 when no "entryId" is saved, and each new value loads the entry again.
     */
    private val entryId = savedState.getStateFlow("entryId", 0L)

    private val loading = MutableStateFlow(false)
    /**
     * Carries string resource ids; receiveAsFlow hands each message to just one collector.
     */
    private val errorChannel = Channel<Int>()
    val errorFlow = errorChannel.receiveAsFlow()
    private val successChannel = Channel<Unit>()
    val successFlow = successChannel.receiveAsFlow()

    val entry = entryId.mapLatest {
        entryRepository.getEntryForId(it)
    }

    /**
     * transformLatest drops the previous journal's flow when a new entry arrives, and an entry
     * with no journal id gives false.
     */
    private val isCoOwner = entry.transformLatest {
        val isAtLeastCohoFlow = it?.entry?.entryJournalId?.let {
            getIsAtLeastCohoUseCase(it)
        } ?: flowOf(false)
        emitAll(isAtLeastCohoFlow)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * An entry with no journal id gives an empty list instead of querying the repository.
     */
    val beans = entry.transformLatest {
        emitAll(
            it?.entry?.entryJournalId?.let {
                beanRepository.getBeansByJournalFlow(it)
            } ?: flowOf(emptyList())
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Combines only the loading and co-owner flags; entry and beans are collected separately.
     */
    val uiState = combine(
        loading,
        isCoOwner,
        ::EditMomentUiState
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), EditMomentUiState())

    fun updateEntry(caption: String, date: String, children: List<Long>, pets: List<Long>) {
        viewModelScope.launch {
            loading.update { true }
            // The date arrives in its display form, e.g. "Monday, January 1, 2024"
            val newDate = try {
                // For example, "Monday, January 1, 2024" gives year 2024, month 1 and day 1; text
                // that does not parse clears loading and ends the call with no message.
                LocalDate.parse(date, DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy"))
            } catch (e: DateTimeParseException) {
                loading.update { false }
                return@launch
            }
            // A missing entry also ends the call quietly after clearing loading.
            val currentEntry = entry.firstOrNull() ?: run {
                loading.update { false }
                return@launch
            }

            // The payload keeps the entry's privateMode, sending false when it is null, and
            // replaces caption, pets, children and the date.
            val result = entryRepository
                .updateEntry(
                    journalId = currentEntry.entry.entryJournalId,
                    entryId = currentEntry.entry.entryId,
                    payload = UpdateEntryPayload(
                        caption = caption,
                        privateMode = currentEntry.entry.privateMode ?: false,
                        pets = pets,
                        children = children,
                        year = newDate.year,
                        month = newDate.monthValue,
                        day = newDate.dayOfMonth
                    )
                )
            when (result) {
                is Resource.Success -> {
                    loading.update { false }
                    successChannel.trySend(Unit)
                }

                is Resource.Error -> {
                    loading.update { false }
                    // An error with no mapped message resource sends nothing, so only the loading
                    // flag changes.
                    result.exception?.toErrorMessage()?.errorMessageStringRes?.let {
                        errorChannel.trySend(it)
                    }
                }

                else -> {}
            }
        }
    }
}
