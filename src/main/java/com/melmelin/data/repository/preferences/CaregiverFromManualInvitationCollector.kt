/*
 * Unwraps each preferences snapshot into the stored manual-invitation flag and forwards null
 * downstream whenever that key has never been written.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

internal class CaregiverFromManualInvitationCollector(private val collector: FlowCollector<Boolean?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[PreferencesRepositoryImpl.Keys.IS_CAREGIVER_FROM_MANUAL_INVITATION])
    }
}
