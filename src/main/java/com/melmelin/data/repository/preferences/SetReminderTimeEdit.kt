/*
 * Returns a suspend edit that writes the reminder time Long under its key when applied.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal fun setReminderTimeEdit(time: Long): suspend (MutablePreferences) -> Unit {
    return { preferences ->
        preferences[PreferencesRepositoryImpl.Keys.REMINDER_TIME] = time
    }
}
