/*
 * Fetches one batch of older entries for a journal through a GraphQL query, run as a WorkManager
 * coroutine worker. It first checks the server status, which can make the worker retry or change
 * the batch size and pause. It then marks the journal's sync row as syncing and runs the query. On
 * success it waits, passes the remaining count and oldest timestamp to GetEntriesWorkersManager
 * and returns them as output data. An "emptyData" error counts as finished; any other error clears
 * the syncing flag and asks for a retry.
 */
package com.melmelin.sync.entries

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.AnalyticsProvider
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.data.database.tables.SyncEntity
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.payload.GQLPayload
import com.melmelin.data.network.response.ServerStatus
import com.melmelin.domain.repository.EntryRepository
import com.melmelin.domain.repository.ServerStatusRepository
import com.melmelin.domain.repository.SyncRepository
import com.melmelin.extension.generateRandomRange
import com.melmelin.util.GraphQLUtil
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.delay
import logcat.LogPriority
import logcat.logcat

/**
 * Context and WorkerParameters come from the assisted worker factory at creation time; the
 * repositories, manager and analytics come from the dependency graph.
 */
class EntriesBackwardSyncWorker @AssistedInject constructor(
    @Assisted
    val appContext: Context,
    @Assisted
    workerParameters: WorkerParameters,
    private val entryRepository: EntryRepository,
    private val getEntriesWorkersManager: GetEntriesWorkersManager,
    private val syncRepository: SyncRepository,
    private val serverStatusRepository: ServerStatusRepository,
    private val analytics: Analytics
) : CoroutineWorker(appContext, workerParameters) {

    companion object {
        private const val TAG = "EntriesBackwardSyncWorker"
        /**
         * Output keys for the Result data; they hold the same values that are given to the
         * manager.
         */
        const val NUM_ENTRIES_REMAINING = "numEntriesRemaining"
        const val OLDEST_UPDATED_ENTRY = "oldestUpdatedEntry"
    }

    override suspend fun doWork(): Result {
        // Both inputs default to 0 when absent, so a missing journalId queries journal 0.
        val journalId = inputData.getLong("journalId", 0L)
        val last = inputData.getLong("last", 0L)

        logcat(TAG, LogPriority.DEBUG) { "Creating backward work $journalId" }

        // Get server status for scheduling the sync
        var batchSize = 200L
        // Stays 0 unless the server reports DELAYED.
        var delay = 0L
        val resource = serverStatusRepository.getServerStatus()

        // Any resource that is neither Success nor Error keeps the defaults, 200 and 0, and the
        // sync goes ahead.
        if (resource is Resource.Success) {
            val serverStatus = resource.data?.server
            when (serverStatus) {
                // Returns before the sync row is touched, so the syncing flag is never set for
                // this attempt.
                ServerStatus.DOWN -> return Result.retry()
                ServerStatus.DELAYED -> {
                    // Null sync settings fall back to the same defaults, so a DELAYED status
                    // without settings acts like a normal status.
                    batchSize = resource.data?.sync?.batchSize ?: 200L
                    delay = resource.data?.sync?.delayBetween ?: 0L
                }

                else -> {
                    // no-op
                }
            }
        } else if (resource is Resource.Error) {
            return Result.retry()
        }

        // The dollar signs are escaped so the keys hold the literal GraphQL variable names, and
        // every value is passed as a string.
        val map = mapOf(
            "\$journalId" to journalId.toString(),
            "\$fetchSize" to batchSize.toString(),
            "\$last" to last.toString()
        )

        val payload = GQLPayload(
            "query",
            GraphQLUtil.readGraphQLFile(appContext, "GetEntriesLast.graphql"),
            map
        )

        // Read before the row is overwritten, so the error path can restore its lastSync.
        val syncEntity = syncRepository.getSync(journalId)

        analytics.logEvent(
            category = EventCategory.SYNC,
            name = ActionEvent.ENTRIES_START.eventName,
            params = emptyMap(),
            provider = setOf(AnalyticsProvider.LEANPLUM, AnalyticsProvider.GOOGLE_ANALYTICS)
        )

        // Mark as sync in progress.
        syncEntity?.let {
            // copy keeps the row's other fields; with no row, a new entity holds only journalId
            // and the flag.
            syncRepository.insertSync(it.copy(syncing = true))
        } ?: kotlin.run {
            syncRepository.insertSync(SyncEntity(journalId = journalId, syncing = true))
        }


        when (val response = entryRepository.getGraphEntriesLast(payload)) {

            is Resource.Success -> {
                val numEntriesRemaining = response.data?.numEntriesRemaining ?: 0L
                // With no timestamp from the server, the current time is reported as the oldest
                // entry.
                val oldestUpdatedEntry = response.data?.oldestUpdatedEntry ?: System.currentTimeMillis()
                val backwardEntity = WorkerEntriesBackwardEntity(
                    numEntriesRemaining,
                    oldestUpdatedEntry
                )
                // delay for appropriate amount of time
                delay(delay.generateRandomRange())
                // The manager is told before the worker returns, after the randomized wait.
                getEntriesWorkersManager.onBackwardWorkerFinished(backwardEntity, journalId)
                logcat {
                    "Result backward work $journalId"
                }
                return Result.success(
                    Data.Builder().putLong(NUM_ENTRIES_REMAINING, numEntriesRemaining)
                        .putLong(OLDEST_UPDATED_ENTRY, oldestUpdatedEntry).build()
                )
            }

            is Resource.Error -> {
                // Only the cause's message is checked, so an exception whose cause has another
                // message takes the failure path.
                val error = response.exception?.cause?.message
                if (error == "emptyData") {
                    logcat {
                        "No more entries to fetch"
                    }
                    // Reports 0 remaining and hands back the input cursor unchanged as the oldest
                    // entry.
                    val backwardEntity = WorkerEntriesBackwardEntity(0, last)
                    getEntriesWorkersManager.onBackwardWorkerFinished(backwardEntity, journalId)
                    return Result.success()
                }
                logcat {
                    "Error fetching entries: ${response.exception?.message}"
                }

                analytics.logEvent(
                    category = EventCategory.SYNC,
                    name = ActionEvent.ENTRIES_FAILURE.eventName,
                    params = emptyMap(),
                    provider = setOf(AnalyticsProvider.LEANPLUM, AnalyticsProvider.GOOGLE_ANALYTICS)
                )

                // Marking as not in progress
                val lastSync = syncEntity?.lastSync
                // Replaces the row with one that keeps only lastSync, so fields not passed take
                // their default values.
                syncRepository.insertSync(
                    SyncEntity(
                        journalId = journalId,
                        lastSync = lastSync,
                        syncing = false
                    )
                )

                // delay for appropriate amount of time
                delay(delay.generateRandomRange())

                // Retrying makes WorkManager run doWork again later with the same input.
                return Result.retry()
            }
        }
    }
}
