package com.melmelin.feature.memory.album.remove

/**
 * status is set once the removal succeeded, with the removed entryIds; a null error means no
 * failure.
 */
data class AlbumEntryRemoveUiState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val status: String? = null,
    val entryIds: List<Long> = emptyList(),
)
