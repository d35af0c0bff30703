/*
 * Holds the chooser screen's state: remaining uploads, current selections, and whether more
 * selection or upload is allowed.
 */
package com.melmelin.feature.choosemedia

import com.melmelin.domain.model.choosemedia.ChooseMediaSelection

data class ChooseMediaUiState(
    val uploadsLeft: Int? = null,
    val selections: List<ChooseMediaSelection>? = null,
    val canSelectMore: Boolean = true,
    val canUpload: Boolean = false,
)
