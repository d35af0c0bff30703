/*
 * Holds the entries that the moment-sort screen shows and sends their new order to the
 * repositories. Entries load into the entries flow in one of two ways: from the id array kept in
 * saved state, with private entries shown only when GetIsAtLeastCohoUseCase passes for the current
 * journal, or from an album's own ordering. reorder sends a day's order through EntryRepository
 * and signals completion on successFlow. albumEntryReorder sends an album's order and publishes
 * the returned album in uiState. All of these calls share the loading and error flows, which
 * uiState combines.
 */
package com.melmelin.feature.daymoment.sort

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.payload.EntryId
import com.melmelin.data.network.payload.EntryReorderPayload
import com.melmelin.domain.model.Album
import com.melmelin.domain.model.EntryData
import com.melmelin.domain.repository.AlbumRepository
import com.melmelin.domain.repository.EntryRepository
import com.melmelin.domain.repository.PreferencesRepository
import com.melmelin.domain.usecase.user.GetIsAtLeastCohoUseCase
import com.melmelin.extension.errorMessageStringRes
import com.melmelin.extension.limitRoomEntries
import com.melmelin.extension.toErrorMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@HiltViewModel
class SortMomentViewModel @Inject constructor(
    private val entryRepository: EntryRepository,
    private val albumRepository: AlbumRepository,
    private val getIsAtLeastCohoUseCase: GetIsAtLeastCohoUseCase,
    internal val preferencesRepository: PreferencesRepository,
    savedState: SavedStateHandle,
) : ViewModel() {

    /**
     * Survives process death under the "entries" key; with nothing stored it starts as an empty
     * array.
     */
    private val entryIds = savedState.getStateFlow("entries", longArrayOf())
    private val _entries = MutableStateFlow<List<EntryData>>(emptyList())

    /**
     * A conflated channel: a signal sent while no successFlow collector is waiting is kept until
     * one collects it, and each signal goes to one collector.
     */
    private val successChannel = Channel<Unit>(Channel.CONFLATED)
    private val loading = MutableStateFlow(false)
    /**
     * String resource id of the last failure, or null.
     */
    private val error = MutableStateFlow<Int?>(null)
    private val updatedAlbum = MutableStateFlow<Album?>(null)

    val successFlow = successChannel.receiveAsFlow()

    val entries = _entries.asStateFlow()


    /**
     * Emits a new state whenever loading, updatedAlbum or error changes; all three start with a
     * value, so the first state arrives at once.
     */
    val uiState = combine(
        loading,
        updatedAlbum,
        error,
        ::SortMomentUiState
    )

    fun getEntries() {
        viewModelScope.launch {
            loading.update { true }
            // Each of these three reads takes only the first value; a missing one ends the call
            // without changing entries.
            val ids = entryIds.firstOrNull() ?: return@launch
            val currentJournal = preferencesRepository.getCurrentJournal().firstOrNull() ?: return@launch
            val isCoho = getIsAtLeastCohoUseCase(currentJournal).firstOrNull() ?: return@launch
            _entries.update {
                // Loading is cleared before the fetch below runs, so it is already false while the
                // entries are still being read.
                loading.update { false }
                // Only the first list the repository emits is kept, ordered by each entry's
                // sortOrder, so later changes in storage do not reach entries.
                entryRepository.getEntriesForIds(entryIds = ids.toList(), showPrivate = isCoho)
                    .mapLatest { entries -> entries.sortedBy { it.entry.sortOrder } }
                    .firstOrNull() ?: emptyList()
            }
        }
    }

    fun getAlbumSortedEntries(entryIds: List<Long>, albumId: Long) {
        viewModelScope.launch {
            loading.update { true }
            _entries.update {
                loading.update { false }
                entryRepository.getAlbumSortedEntries(
                    entryIds = limitRoomEntries(entryIds),
                    albumId = albumId
                ).firstOrNull() ?: emptyList()
            }
        }
    }

    fun reorder(entries: List<EntryData>) {
        viewModelScope.launch {
            // The server receives the ids in the order of the list as passed, which is the new
            // order.
            val entryReorderPayload = EntryReorderPayload(
                entries = entries.map { EntryId(it.entry.entryId) }.toMutableList()
            )
            // Journal and day come from the first entry alone; an empty list sends nothing and
            // leaves loading unchanged.
            val entryJournalId = entries.firstOrNull()?.entry?.entryJournalId ?: return@launch
            val entryDate = entries.firstOrNull()?.entry?.date ?: return@launch
            loading.update { true }
            // The stored date must match yyyy-MM-dd, and it is split into year, month and day for
            // the request.
            val date = LocalDate.parse(entryDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            val response = entryRepository.reorderEntries(
                journalId = entryJournalId,
                year = date.year, month = date.monthValue,
                day = date.dayOfMonth, entryReorderPayload
            )
            // Only Success and Error clear loading.
            if (response is Resource.Success) {
                loading.update { false }
                successChannel.trySend(Unit)
            } else if (response is Resource.Error) {
                loading.update { false }
                error.update {
                    // This is null when there is no exception or when no message is mapped, and a
                    // null value clears any earlier error.
                    response.exception?.toErrorMessage()?.errorMessageStringRes
                }
            }
        }
    }

    fun albumEntryReorder(album: Album, entryIds: List<Long>) {
        viewModelScope.launch {
            loading.update { true }
            // Reads the current journal's first value before calling the album repository.
            val currentJournal = runBlocking { preferencesRepository.getCurrentJournal().first() }
            val response = albumRepository.reorderAlbumEntries(
                journalId = currentJournal,
                albumId = album.albumId,
                entryIds = entryIds,
            )
            if (response is Resource.Success) {
                loading.update { false }
                // The returned album reaches the screen through uiState.
                updatedAlbum.update { response.data }
            } else if (response is Resource.Error) {
                loading.update { false }
                error.update { response.exception?.toErrorMessage()?.errorMessageStringRes }
            }
        }
    }
}
