/*
 * Deletes one album for the options menu and reports progress through uiState. deleteAlbum
 * launches in viewModelScope, sets loading and clears the old error, and reads the current journal
 * id. It then asks the repository to delete a one-item list and maps Success or Error back into
 * the state.
 */
package com.melmelin.feature.memory.album.details.optionmenu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.data.network.common.Resource
import com.melmelin.domain.repository.AlbumRepository
import com.melmelin.domain.repository.PreferencesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AlbumOptionMenuViewModel @Inject constructor(
    private val albumRepository: AlbumRepository,
    private val preferencesRepository: PreferencesRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(AlbumOptionMenuUiState())
    val uiState: StateFlow<AlbumOptionMenuUiState> = _uiState.asStateFlow()

    fun deleteAlbum(albumId: Long) {
        viewModelScope.launch {
            _uiState.update { it.copy(loading = true, error = null) }
            // first() takes one journal value and stops collecting, so later journal changes do
            // not trigger another deletion.
            val journalId = preferencesRepository.getCurrentJournal().first()
            when (val response = albumRepository.deleteAlbums(journalId, listOf(albumId))) {
                is Resource.Success -> _uiState.update {
                    it.copy(loading = false, deletedSuccessfully = true, error = null)
                }

                is Resource.Error -> _uiState.update {
                    // deletedSuccessfully keeps whatever value it held before.
                    it.copy(loading = false, error = response.exception)
                }
            }
        }
    }
}
