package com.melmelin

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each flow gets its own child coroutine, since collect suspends until its flow ends.
 */
internal fun CoroutineScope.subscribeUiFlows(activity: MainActivity) {
    launch { activity.observeUiState() }
    launch { activity.observeJournal() }
    launch { activity.observeLimits() }
    launch { activity.observeFirstMemory() }
    launch { activity.viewModel.currentTheme.collect(activity::setCurrentTheme) }
    launch {
        activity.viewModel.unlockFacetSuccess.collect {
            Toast.makeText(activity, R.string.facet_unlocked_toast, Toast.LENGTH_SHORT).show()
        }
    }
}
