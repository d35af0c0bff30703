/*
 * Returns a suspend edit that stores the new-user-view-seen flag taken from the isDisplayed
 * argument.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal fun setNewUserViewSeenEdit(isDisplayed: Boolean): suspend (MutablePreferences) -> Unit {
    return { preferences ->
        preferences[PreferencesRepositoryImpl.Keys.NEW_USER_VIEW_SEEN] = isDisplayed
    }
}
