/*
 * Applies each non-null emitted flag to the activity's bottom bar and ignores null emissions.
 */
package com.melmelin

import kotlinx.coroutines.flow.FlowCollector

internal class MainActivityBottomBarCollector(
    private val activity: MainActivity,
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        if (value != null) {
            activity.setupBottomBar(value)
            // Runs after the bar is set up, and is skipped when no destination is current yet.
            activity.navController.currentDestination?.let(activity::setupViewsForDestination)
        }
    }
}
