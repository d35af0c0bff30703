package com.melmelin.feature.memory.album.pick

import com.melmelin.data.network.response.AddEntriesToAlbumResponse

/**
 * addEntriesToAlbumResponse is set once the picked entries were added; a null error means no
 * failure.
 */
data class AlbumEntryPickUiState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val addEntriesToAlbumResponse: AddEntriesToAlbumResponse? = null,
)
