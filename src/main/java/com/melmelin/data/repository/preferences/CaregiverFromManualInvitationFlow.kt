/*
 * Maps a preferences stream to the nullable manual-invitation flag and keeps no state of its own.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CaregiverFromManualInvitationFlow(private val upstream: Flow<Preferences>) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        // Every collect starts a new upstream collection through a fresh wrapping collector.
        upstream.collect(CaregiverFromManualInvitationCollector(collector))
    }
}
