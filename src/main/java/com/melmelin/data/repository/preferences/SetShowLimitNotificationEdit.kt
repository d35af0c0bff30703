/*
 * Returns a suspend edit that writes the show-limit-notification flag, and the lambda only holds
 * the value until run.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal fun setShowLimitNotificationEdit(
    showLimitNotification: Boolean,
): suspend (MutablePreferences) -> Unit {
    return { preferences ->
        preferences[PreferencesRepositoryImpl.Keys.SHOW_LIMIT_NOTIFICATION] =
            showLimitNotification
    }
}
