/*
 * Checks, only when a session token exists, whether the user repository reports a forced
 * historical resync, and if so restarts the backward entries sync for every journal. The first
 * value of the session token flow gates the whole call. A Success with the flag set drives the
 * per-journal loop, an Error is only logged, and any other result does nothing.
 */
package com.melmelin

import com.melmelin.data.network.common.Resource
import com.melmelin.sync.entries.EntriesSyncType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import logcat.LogPriority
import logcat.logcat

internal class CheckForceReSyncPropertyLambda {
    val model: MainViewModel

    constructor(model: MainViewModel) {
        this.model = model
    }

    suspend fun invoke(scope: CoroutineScope) {
        val token = model.sessionRepository.token.firstOrNull()
        if (token == null) {
            scope.logcat(LogPriority.DEBUG) {
                "No session found, saving forceResync check for next start"
            }
            return
        }

        val forceReSyncResource = model.userRepository.forceHistoricalResync(true)

        if (forceReSyncResource is Resource.Success) {

            // A null data or a false flag leaves every sync untouched.
            if (forceReSyncResource.data?.forceHistoricalResync == true) {
                val journalList = model.journalRepository.getJournals()
                journalList?.let {
                    for (journalId in journalList.map { it.journalId }) {
                        // Any unique work named by the journal id plus the BACKWARDS type is
                        // cancelled before the next call starts a fresh backward sync.
                        model.workManager.cancelUniqueWork("$journalId${EntriesSyncType.BACKWARDS}")
                        // start backward sync
                        model.getEntriesWorkersManager.syncEntriesBackward(journalId)
                    }
                }
            }

        } else if (forceReSyncResource is Resource.Error) {
            scope.logcat(LogPriority.DEBUG) {
                "Error getting forceResync property: ${forceReSyncResource.exception?.message}"
            }
        }
    }
}
