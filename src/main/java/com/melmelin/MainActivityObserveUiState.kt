package com.melmelin

/**
 * For each UI state, refreshes the badge count, then shows any non-null error.
 */
internal suspend fun MainActivity.observeUiState() {
    viewModel.uiState
        .collect {
            updateBadge(it.recentCount)
            it.error?.let(::showMessage)
        }
}
