/*
 * Turns an IOException in a Preferences flow into one empty Preferences emission, so
 * last-seen-recents lookups yield null; any other throwable is rethrown.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles errors for last seen recents flow collection.
 */
internal suspend fun FlowCollector<Preferences>.handleLastSeenRecentsError(
    e: Throwable
) {
    when (e) {
        is IOException -> emit(emptyPreferences())
        else -> throw e
    }
}
