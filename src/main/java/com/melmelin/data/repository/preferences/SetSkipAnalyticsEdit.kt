/*
 * Returns a suspend edit that stores shouldSkip under the SUPPORT_SKIP_ANALYTICS key when the
 * lambda is applied.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal fun setSkipAnalyticsEdit(shouldSkip: Boolean): suspend (MutablePreferences) -> Unit {
    return { preferences ->
        preferences[PreferencesRepositoryImpl.Keys.SUPPORT_SKIP_ANALYTICS] = shouldSkip
    }
}
