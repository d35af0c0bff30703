/*
 * Recovers a Preferences flow from I/O failure by emitting one empty Preferences, so key lookups
 * downstream return null; any other throwable is rethrown unchanged.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles errors for crash event ID flow collection.
 */
internal suspend fun FlowCollector<Preferences>.handleLastCrashEventIdError(
    e: Throwable
) {
    when (e) {
        is IOException -> emit(emptyPreferences())
        else -> throw e
    }
}
