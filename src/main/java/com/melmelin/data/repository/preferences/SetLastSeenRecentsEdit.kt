/*
 * Returns a suspend edit that writes the last-seen-recents Long, and nothing is stored until the
 * lambda runs.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal fun setLastSeenRecentsEdit(lastSeen: Long): suspend (MutablePreferences) -> Unit {
    return { preferences ->
        preferences[PreferencesRepositoryImpl.Keys.LAST_SEEN_RECENTS] = lastSeen
    }
}
