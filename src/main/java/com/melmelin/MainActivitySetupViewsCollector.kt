/*
 * Passes true to handleAddMemoryDisplay only when showControls is set and the emission is true; a
 * null emission counts as false.
 */
package com.melmelin

import kotlinx.coroutines.flow.FlowCollector

internal class MainActivitySetupViewsCollector(
    private val activity: MainActivity,
    private val showControls: Boolean,
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        activity.handleAddMemoryDisplay(showControls && value == true)
    }
}
