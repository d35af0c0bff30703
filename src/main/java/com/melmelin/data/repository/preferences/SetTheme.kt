/*
 * Stores a theme as its enum ordinal, so reordering Theme constants changes which theme a stored
 * value maps back to.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.melmelin.domain.model.Theme

internal fun MutablePreferences.setTheme(theme: Theme) {
    this[PreferencesRepositoryImpl.Keys.THEME] = theme.ordinal
}
