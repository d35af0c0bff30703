/*
 * Applies each UI state to the activity by updating the badge from recentCount, then showing the
 * error if one is set.
 */
package com.melmelin

import kotlinx.coroutines.flow.FlowCollector

internal class MainActivitySubscribeUiStateCollector(
    private val activity: MainActivity,
) : FlowCollector<MainUiState> {
    override suspend fun emit(value: MainUiState) {
        activity.updateBadge(value.recentCount)
        value.error?.let { activity.showMessage(it) }
    }
}
