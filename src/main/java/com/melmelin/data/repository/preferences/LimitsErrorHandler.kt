/*
 * Recovers a limits Preferences flow from I/O failure by emitting one empty Preferences; any
 * throwable other than an IOException is rethrown unchanged.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles errors for limits flow collection.
 */
internal suspend fun FlowCollector<Preferences>.handleLimitsError(
    e: Throwable
) {
    when (e) {
        is IOException -> emit(emptyPreferences())
        else -> throw e
    }
}
