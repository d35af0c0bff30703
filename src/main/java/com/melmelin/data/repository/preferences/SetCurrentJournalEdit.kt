/*
 * Builds a suspend edit lambda that stores the given journal id under the current-journal key when
 * applied.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal fun setCurrentJournalEdit(journalId: Long): suspend (MutablePreferences) -> Unit {
    return { preferences ->
        preferences[PreferencesRepositoryImpl.Keys.CURRENT_JOURNAL] = journalId
    }
}
