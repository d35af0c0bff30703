/*
 * Copies each non-null emitted flag into the activity's isFirstMemory field; a null emission
 * leaves the previous value unchanged.
 */
package com.melmelin

import kotlinx.coroutines.flow.FlowCollector

internal class MainActivityFirstMemoryCollector(
    private val activity: MainActivity,
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        if (value != null) {
            activity.isFirstMemory = value
        }
    }
}
