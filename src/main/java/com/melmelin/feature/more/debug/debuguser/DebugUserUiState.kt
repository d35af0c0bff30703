package com.melmelin.feature.more.debug.debuguser

import com.melmelin.domain.model.OneTimeToken

/**
 * loading starts true so the first frame shows progress until tokens arrive.
 */
data class DebugUserUiState(
    // Important! Default values for SupportLogin tokens are `emptyList` & true
    val items: List<OneTimeToken> = emptyList(),
    val loading: Boolean = true
)
