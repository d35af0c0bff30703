/*
 * Watches the view model's UI state, printing any error's stack trace and copying a non-null
 * journal id onto the fragment.
 */
package com.melmelin.feature.feed.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FeedUiLauncher(private val fragment: FeedFragment) {
    fun launchIn(scope: CoroutineScope) {
        scope.launch {
            fragment.viewModel.uiState.collect { state ->
                state.error?.printStackTrace()
                // A null journalId leaves the fragment's earlier value in place.
                state.journalId?.let { fragment.journalId = it }
            }
        }
    }
}
