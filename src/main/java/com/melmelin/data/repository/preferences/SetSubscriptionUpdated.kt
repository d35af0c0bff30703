/*
 * Stores the given Long time value under the subscription-updated preferences key.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setSubscriptionUpdated(time: Long) {
    this[PreferencesRepositoryImpl.Keys.SUBSCRIPTION_UPDATED] = time
}
