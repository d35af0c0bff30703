/*
 * Returns an edit that writes each map entry as an int preference keyed by its string.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

/**
 * An empty map gives an edit that changes nothing, and stored keys absent from the map keep their
 * values.
 */
internal fun setLimitsEdit(limits: Map<String, Int>): suspend (MutablePreferences) -> Unit {
    return { preferences ->
        limits.forEach { (key, value) ->
            preferences[intPreferencesKey(key)] = value
        }
    }
}
