/*
 * Holds the video viewer's screen state in one StateFlow. setEntryId loads an entry from the
 * repository in viewModelScope, and updatePlayPosition records the playback position; both change
 * the state only by copying it.
 */
package com.melmelin.feature.videoviewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.domain.repository.EntryRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VideoViewerViewModel @Inject constructor(
    private val entryRepository: EntryRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(VideoViewerUiState())
    val uiState: StateFlow<VideoViewerUiState> = _uiState.asStateFlow()

    fun setEntryId(entryId: Long?) {
        // A null id leaves the state untouched, and each non-null call starts a new load.
        entryId?.let {
            viewModelScope.launch {
                _uiState.update { state ->
                    state.copy(entry = entryRepository.getEntryForId(entryId))
                }
            }
        }
    }

    fun updatePlayPosition(playPosition: Long) {
        _uiState.update { it.copy(playPosition = playPosition) }
    }
}
