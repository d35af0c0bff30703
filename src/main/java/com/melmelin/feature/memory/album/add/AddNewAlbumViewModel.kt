/*
 * Holds the state of a screen that creates or edits an album and sends those requests through the
 * album repository. Each action marks uiState as loading, then in viewModelScope reads the first
 * current journal id from preferences and sends the request with it. Success stores the returned
 * album and clears error; Error stores the exception's cause.
 */
package com.melmelin.feature.memory.album.add

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.model.CreateAlbumBody
import com.melmelin.data.network.model.EditAlbumBody
import com.melmelin.domain.repository.AlbumRepository
import com.melmelin.domain.repository.PreferencesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AddNewAlbumViewModel @Inject constructor(
    private val albumRepository: AlbumRepository,
    private val preferencesRepository: PreferencesRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(AddAlbumUiState())
    val uiState: StateFlow<AddAlbumUiState> = _uiState.asStateFlow()

    fun addNewAlbum(albumTitle: String, albumDescription: String?) {
        // Set before the coroutine starts, so the loading state shows even while the journal id is
        // still being read.
        _uiState.update { it.copy(isLoading = true) }
        // An absent description is sent as an empty string, and the album is always created as
        // public.
        val createAlbumBody = CreateAlbumBody(
            clientId = "1234",
            name = albumTitle,
            description = albumDescription ?: "",
            isPublic = true
        )
        viewModelScope.launch {
            // The current journal id is read before the request is sent
            val journalId = preferencesRepository.getCurrentJournal().first()
            // error holds the exception's cause, so it is null when the exception or its cause is
            // missing.
            when (val response = albumRepository.createNewAlbum(journalId, createAlbumBody)) {
                is Resource.Success -> _uiState.update { it.copy(isLoading = false, error = null, createdAlbum = response.data) }
                is Resource.Error -> _uiState.update { it.copy(isLoading = false, error = response.exception?.cause) }
            }

        }
    }

    fun editAlbum(albumId: Long, editAlbumBody: EditAlbumBody) {
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val journalId = preferencesRepository.getCurrentJournal().first()
            when (val response = albumRepository.editAlbum(journalId, albumId, editAlbumBody)) {
                is Resource.Success -> _uiState.update { it.copy(isLoading = false, error = null, editedAlbum = response.data) }
                is Resource.Error -> _uiState.update { it.copy(isLoading = false, error = response.exception?.cause, editedAlbum = null) }
            }

        }
    }
}
