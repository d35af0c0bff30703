/*
 * Routes feed eligibility states from the fragment's view model to the fragment's initial view
 * display, running in a scope the caller supplies.
 */
package com.melmelin.feature.feed.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FeedEligibilityLauncher(private val fragment: FeedFragment) {
    fun launchIn(scope: CoroutineScope) {
        scope.launch {
            // collectLatest cancels the block still running for an older state as soon as a newer
            // state is emitted.
            fragment.viewModel.isEligibleForFeed.collectLatest { state ->
                fragment.handleInitialViewDisplay(state)
            }
        }
    }
}
