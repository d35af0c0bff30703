/*
 * Carries the entry being played and the position to seek to.
 */
package com.melmelin.feature.videoviewer

import com.melmelin.domain.model.EntryData

data class VideoViewerUiState(
    val entry: EntryData? = null,
    val playPosition: Long = 0
)
