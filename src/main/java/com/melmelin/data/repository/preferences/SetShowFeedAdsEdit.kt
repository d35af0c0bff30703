/*
 * Returns a suspend edit that writes the show-feed-ads flag into the preferences when applied.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal fun setShowFeedAdsEdit(showAds: Boolean): suspend (MutablePreferences) -> Unit {
    return { preferences ->
        preferences[PreferencesRepositoryImpl.Keys.SHOW_FEED_ADS] = showAds
    }
}
