/*
 * Returns a suspend edit that stores the crash event id string, replacing any earlier value under
 * that key.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal fun setLastCrashEventIdEdit(eventId: String): suspend (MutablePreferences) -> Unit {
    return { preferences ->
        preferences[PreferencesRepositoryImpl.Keys.LAST_CRASH_EVENT_ID] = eventId
    }
}
