package com.melmelin.feature.memory.album.add

import com.melmelin.domain.model.Album

/**
 * createdAlbum is set after a create, editedAlbum after a rename; a null error means no failure.
 */
data class AddAlbumUiState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val createdAlbum: Album? = null,
    val editedAlbum: Album? = null,
)
