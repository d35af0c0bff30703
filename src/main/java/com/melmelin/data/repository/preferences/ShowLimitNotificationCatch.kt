/*
 * Turns an IOException raised by a Preferences flow into one emission of empty preferences, while
 * every other throwable type is rethrown as is.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.showLimitNotificationCatch(e: Throwable) {
    if (e is IOException) {
        emit(emptyPreferences())
    } else {
        throw e
    }
}
