/*
 * Backs a screen for picking journal entries to add to an album. A paged flow of timeline entries
 * for the current journal is built on first request and reused after that. A separate state flow
 * reports the progress of an add-to-album request. The screen collects getTimelineEntries for its
 * grid, calls submitNewMemories with the chosen ids, and then watches uiState for loading, an
 * error or the response.
 */
package com.melmelin.feature.memory.album.pick

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map as mapPagingData

import com.melmelin.data.database.tables.toEntry
import com.melmelin.data.network.common.Resource
import com.melmelin.domain.repository.AlbumRepository
import com.melmelin.domain.repository.EntryRepository
import com.melmelin.domain.repository.PreferencesRepository
import com.melmelin.domain.usecase.user.GetIsAtLeastCohoUseCase
import com.melmelin.feature.memory.timeline.TimelineEntry

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class AlbumEntryPickViewModel @Inject constructor(
    private val albumRepository: AlbumRepository,
    private val entryRepository: EntryRepository,
    private val preferencesRepository: PreferencesRepository,
    private val getIsAtLeastCohoUseCase: GetIsAtLeastCohoUseCase,
) : ViewModel() {
    private val _uiState = MutableStateFlow(AlbumEntryPickUiState())
    /**
     * Stays null until the first getTimelineEntries call, then holds the cached flow so later
     * calls share one paging cache.
     */
    private var timelineEntries: Flow<PagingData<TimelineEntry>>? = null

    fun getTimelineEntries(): Flow<PagingData<TimelineEntry>> {
        // Returning the stored flow keeps a second Pager and a second cachedIn from being created
        // for the same screen.
        timelineEntries?.let { return it }
        // The outer transformLatest cancels the running pager whenever the current journal id
        // changes. The inner one restarts it when the coho status for that journal changes. Each
        // Pager loads pages of 15 with placeholders enabled.
        return preferencesRepository.getCurrentJournal().transformLatest { journalId ->
            emitAll(getIsAtLeastCohoUseCase(journalId).transformLatest { isAtLeastCoho ->
                emitAll(
                    Pager(
                        config = PagingConfig(pageSize = 15, enablePlaceholders = true),
                        pagingSourceFactory = { entryRepository.getTimelineEntries(journalId, isAtLeastCoho) }
                    )
                        .flow
                        .map { pagingData ->
                            pagingData.mapPagingData { it.toEntry() }
                        }
                        .map { pagingData ->
                            pagingData.mapPagingData {
                                // Only the entry id and the medium-size image are passed on to the
                                // grid.
                                TimelineEntry(entryId = it.entryId, image = it.blob.medium)
                            }
                        }
                )
            })
        }.cachedIn(viewModelScope).also { timelineEntries = it }
    }

    val uiState: StateFlow<AlbumEntryPickUiState> = _uiState.asStateFlow()

    fun submitNewMemories(albumId: Long, entryIds: List<Long>) {
        // Loading is set before the coroutine starts, so the UI shows it right away.
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            // The journal id is read once, from the current preference at the moment of
            // submission.
            val response = albumRepository.addAlbumEntries(
                journalId = preferencesRepository.getCurrentJournal().first(),
                albumId = albumId,
                entries = entryIds,
            )

            // Success clears any earlier error. Error clears any earlier response, so only one of
            // the two is ever set after a result.
            if (response is Resource.Success) {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        error = null,
                        addEntriesToAlbumResponse = response.data,
                    )
                }
            } else if (response is Resource.Error) {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        error = response.exception,
                        addEntriesToAlbumResponse = null,
                    )
                }
            }
        }
    }
}
