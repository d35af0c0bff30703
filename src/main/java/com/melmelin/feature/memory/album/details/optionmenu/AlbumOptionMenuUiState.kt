package com.melmelin.feature.memory.album.details.optionmenu

/**
 * A null error means no failure.
 */
data class AlbumOptionMenuUiState(
    val loading: Boolean = false,
    val deletedSuccessfully: Boolean = false,
    val error: Throwable? = null,
)
