/*
 * Returns a suspend edit that writes the first-launch flag into the preferences it is given when
 * applied.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal fun setFirstLaunchEdit(firstLaunch: Boolean): suspend (MutablePreferences) -> Unit {
    return { preferences ->
        preferences[PreferencesRepositoryImpl.Keys.FIRST_LAUNCH] = firstLaunch
    }
}
