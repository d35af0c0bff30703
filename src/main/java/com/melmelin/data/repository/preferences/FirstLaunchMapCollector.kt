/*
 * Maps each preferences snapshot to the first-launch flag for a Boolean collector.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class FirstLaunchMapCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as Preferences
        // An absent flag counts as true, so nothing stored reads as first launch.
        collector.emit(preferences[PreferencesRepositoryImpl.Keys.FIRST_LAUNCH] ?: true)
    }
}
