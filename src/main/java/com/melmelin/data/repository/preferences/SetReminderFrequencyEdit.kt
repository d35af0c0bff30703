/*
 * Returns an edit that stores the reminder frequency as its enum ordinal, so reordering
 * ReminderFrequency constants changes what saved numbers mean.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.melmelin.domain.enums.ReminderFrequency

internal fun setReminderFrequencyEdit(frequency: ReminderFrequency): suspend (MutablePreferences) -> Unit {
    return { preferences ->
        preferences[PreferencesRepositoryImpl.Keys.REMINDER_FREQUENCY] = frequency.ordinal
    }
}
