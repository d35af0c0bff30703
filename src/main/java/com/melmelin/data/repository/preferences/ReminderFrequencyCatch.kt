/*
 * Handles failures of a Preferences flow: an IOException is replaced by a single emission of empty
 * preferences, and any other throwable is rethrown unchanged.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.reminderFrequencyCatch(e: Throwable) {
    if (e is IOException) {
        emit(emptyPreferences())
    } else {
        throw e
    }
}
