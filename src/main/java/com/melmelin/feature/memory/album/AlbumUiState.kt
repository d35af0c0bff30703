/*
 * Album screen state holding a loading flag and an optional error.
 */
package com.melmelin.feature.memory.album

data class AlbumUiState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
)
