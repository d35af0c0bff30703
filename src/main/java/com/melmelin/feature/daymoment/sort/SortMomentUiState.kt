package com.melmelin.feature.daymoment.sort

import androidx.annotation.StringRes

import com.melmelin.domain.model.Album

/**
 * UI State for the Sort Moment Screen
 */
data class SortMomentUiState(
    val loading: Boolean = false,
    val updatedAlbumOrder: Album? = null,
    @StringRes val error: Int? = null
)
