/*
 * Writes the manual-invitation flag into mutable preferences, replacing any earlier value stored
 * under that key.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setCaregiverFromManualInvitation(isFromInvitation: Boolean) {
    this[PreferencesRepositoryImpl.Keys.IS_CAREGIVER_FROM_MANUAL_INVITATION] = isFromInvitation
}
