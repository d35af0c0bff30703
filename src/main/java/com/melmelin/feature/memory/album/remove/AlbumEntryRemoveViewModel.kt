/*
 * Loads an album's entries for display and submits the removal of chosen entries, reporting the
 * outcome through a single UI state flow. getAlbumEntries stands alone and returns a cold Flow
 * that the caller collects. submitEntryRemoval marks the state as loading, then in viewModelScope
 * reads the current journal, calls the album repository and folds the Success or Error result back
 * into the same state.
 */
package com.melmelin.feature.memory.album.remove

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.data.network.common.Resource
import com.melmelin.domain.repository.AlbumRepository
import com.melmelin.domain.repository.EntryRepository
import com.melmelin.domain.repository.PreferencesRepository
import com.melmelin.domain.usecase.user.GetIsAtLeastCohoUseCase
import com.melmelin.extension.limitRoomEntries
import com.melmelin.feature.memory.timeline.TimelineEntry
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AlbumEntryRemoveViewModel @Inject constructor(
    private val albumRepository: AlbumRepository,
    private val entryRepository: EntryRepository,
    private val preferencesRepository: PreferencesRepository,
    private val getIsAtLeastCohoUseCase: GetIsAtLeastCohoUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(AlbumEntryRemoveUiState())
    val uiState: StateFlow<AlbumEntryRemoveUiState> = _uiState.asStateFlow()

    fun getAlbumEntries(albumId: Long, entryIds: List<Long>): Flow<List<TimelineEntry>> {
        // The ids pass through limitRoomEntries before the query; each result becomes a
        // TimelineEntry whose image is the medium blob, or the caption when the medium blob is
        // null.
        return entryRepository.getAlbumSortedEntries(limitRoomEntries(entryIds), albumId).map { entries ->
            entries.map { entryData ->
                TimelineEntry(entryData.entry.entryId, entryData.entry.blob.medium ?: entryData.entry.caption)
            }
        }
    }

    fun submitEntryRemoval(albumId: Long, entryIds: List<Long>) {
        // The loading flag is set synchronously, before the coroutine starts, so observers see it
        // at once.
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {

            // Only the first emission is read; an empty flow or a null value falls back to journal
            // 0L.
            val journalID = preferencesRepository.getCurrentJournal().firstOrNull() ?: 0L
            val response = albumRepository.removeAlbumEntries(journalID, albumId, entryIds)

            when (response) {
                is Resource.Success -> {
                    // Success clears any earlier error and records the submitted ids; status stays
                    // null when the response carries no data.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            error = null,
                            status = response.data?.status,
                            entryIds = entryIds
                        )
                    }
                }

                is Resource.Error -> {
                    // Error records the response's exception and clears status.
                    _uiState.update {
                        // entryIds keep whatever value the state held before.
                        it.copy(
                            isLoading = false,
                            error = response.exception,
                            status = null
                        )
                    }
                }
            }
        }
    }
}
