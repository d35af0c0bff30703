/*
 * Runs one batch of forward entry sync for a journal as a WorkManager coroutine worker. It first
 * reads the server status to choose the batch size and pause, and retries when the server is down,
 * in an unknown state or unreachable. It then marks the journal's sync row as syncing and sends
 * the GetEntriesSince GraphQL query. On success, or on the error whose cause message equals
 * EMPTY_DATA, it hands the remaining count and newest timestamp to GetEntriesWorkersManager, which
 * either enqueues the next batch or completes the sync. Other query errors reset the syncing flag
 * and ask WorkManager to retry.
 */
package com.melmelin.sync.entries

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.melmelin.data.database.tables.SyncEntity
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.payload.GQLPayload
import com.melmelin.data.network.response.ServerStatus
import com.melmelin.domain.repository.EntryRepository
import com.melmelin.domain.repository.ServerStatusRepository
import com.melmelin.domain.repository.SyncRepository
import com.melmelin.extension.generateRandomRange
import com.melmelin.sync.entries.GetEntriesWorkersManager.Companion.EMPTY_DATA
import com.melmelin.sync.entries.GetEntriesWorkersManager.Companion.JOURNAL_ID
import com.melmelin.sync.entries.GetEntriesWorkersManager.Companion.WORKER_FETCH_SIZE_NUMBER
import com.melmelin.util.GraphQLUtil
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.delay
import logcat.logcat

@HiltWorker
class EntriesForwardSyncWorker @AssistedInject constructor(
	@Assisted val appContext: Context,
	@Assisted workerParameters: WorkerParameters,
	private val entryRepository: EntryRepository,
	private val getEntriesWorkersManager: GetEntriesWorkersManager,
	private val syncRepository: SyncRepository,
	private val serverStatusRepository: ServerStatusRepository
) : CoroutineWorker(appContext, workerParameters) {

	companion object {
		private const val TAG = "EntriesForwardSyncWorker"
		const val NUM_ENTRIES_REMAINING = "numEntriesRemaining"
		const val NEWEST_UPDATED_ENTRY = "since"
	}

	override suspend fun doWork(): Result {
		// A missing journal id reads as 0, and a missing since value falls back to the current
		// time, so the query then starts from now.
		val journalId = inputData.getLong(JOURNAL_ID, 0)
		val since = inputData.getLong(NEWEST_UPDATED_ENTRY, System.currentTimeMillis())

		logcat {
			"Creating forward work $journalId"
		}

		// get server status
		val response = serverStatusRepository.getServerStatus()
		// These defaults are what an UP status uses; only a DELAYED status changes them.
		var batchSize = WORKER_FETCH_SIZE_NUMBER
		var delayBetween: Long = 0

		if(response is Resource.Success) {
			when (response.data?.server) {
				ServerStatus.UP -> {
					batchSize = WORKER_FETCH_SIZE_NUMBER
					delayBetween = 0
				}

				ServerStatus.DOWN -> {
					return Result.retry()
				}

				ServerStatus.DELAYED -> {
					val delayedBatchNumber = response.data.sync?.batchSize
					// A DELAYED status without a batch size keeps the default of 200 per request,
					// and a missing delay means no pause.
					if (delayedBatchNumber != null) {
						batchSize = delayedBatchNumber
					}
					delayBetween = response.data.sync?.delayBetween ?: 0
				}
				else -> {
					// unknown server status, retry
					return Result.retry()
				}
			}
		}else if(response is Resource.Error) {
			// error getting server status, retry
			return Result.retry()
		}

		val variables: MutableMap<String, String> = mutableMapOf()
		// The keys carry a literal dollar sign. For journal 42 with the UP defaults, the map holds
		// $journalId=42, $fetchSize=200 and $since set to the since value.
		variables["\$journalId"] = journalId.toString()
		variables["\$fetchSize"] = batchSize.toString()
		variables["\$since"] = since.toString()

		val payload = GQLPayload(
			"query",
			GraphQLUtil.readGraphQLFile(appContext, "GetEntriesSince.graphql"),
			variables,
		)
		//inserting syncEntities so that db updates
		val previousSyncEntity = syncRepository.getSync(journalId)
		// An existing row keeps its lastSync and only has syncing turned on, while a missing row
		// is created with the SyncEntity defaults for its other fields.
		if (previousSyncEntity != null) {
			syncRepository.insertSync(
				previousSyncEntity.copy(
					journalId = previousSyncEntity.journalId,
					lastSync = previousSyncEntity.lastSync,
					syncing = true
				)
			)
		} else {
			syncRepository.insertSync(
				SyncEntity(
					journalId = journalId,
					syncing = true,
				)
			)
		}

		when (val result = entryRepository.getGraphEntriesSince(payload)) {
			is Resource.Success -> {
				val data = result.data
				// Null data counts as nothing remaining with timestamp 0, which makes the manager
				// complete the sync instead of chaining another batch.
				val numRemaining = data?.numEntriesRemaining ?: 0
				val lastUpdatedEntry = data?.lastUpdatedEntry ?: 0
				val workerEntry = WorkerEntriesForwardEntity(
					numEntriesRemaining = numRemaining, lastUpdatedEntry = lastUpdatedEntry
				)

				// Sleep between calls to avoid overwhelming server
				delayBetween.generateRandomRange().let { delay(it) }

				// The next batch is enqueued, or the sync completed, from inside this worker
				// before it returns, and the output Data below repeats the same two values.
				getEntriesWorkersManager.onForwardWorkerFinished(workerEntry, journalId)

				logcat {
					"Result forward work $journalId"
				}
				return Result.success(
					Data.Builder()
						.putLong(NUM_ENTRIES_REMAINING, numRemaining)
						.putLong(NEWEST_UPDATED_ENTRY, lastUpdatedEntry)
						.build()
				)
			}

			is Resource.Error -> {

				val error = result.exception

				val emptyDataException = error?.cause?.message

				// An Error whose cause message equals EMPTY_DATA means no entries are left. It is
				// finished as a success with zero remaining and the original since value, which
				// completes the sync.
				if (emptyDataException == EMPTY_DATA) {
					logcat { "No more entries to fetch" }
					val workerEntry = WorkerEntriesForwardEntity(
						numEntriesRemaining = 0, lastUpdatedEntry = since
					)
					getEntriesWorkersManager.onForwardWorkerFinished(workerEntry, journalId)

					return Result.success()
				} else {

					logcat {
						"Error fetching entries: ${error?.message}"
					}

					// The syncing flag is cleared before the retry so the row does not stay marked
					// as syncing while WorkManager waits out the backoff set in
					// GetEntriesWorkersManager.
					syncRepository.insertSync(
						SyncEntity(
							journalId = journalId,
							lastSync = previousSyncEntity?.lastSync, // don't change previous lastSync value
							syncing = false
						)
					)
					delayBetween.generateRandomRange().let { delay(it) }
					return Result.retry()

				}
			}
		}
	}
}
