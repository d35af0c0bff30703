/*
 * Schedules entry-sync workers through WorkManager and decides, after each batch, whether to
 * schedule another. Both request builders require a connected network, set exponential backoff
 * starting at ten seconds, and pass the journal id plus a starting timestamp as input. The
 * finished callbacks enqueue the next batch while the worker reports entries remaining. Otherwise
 * they clear the syncing flag and stamp lastSync with the current time.
 */
package com.melmelin.sync.entries

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.melmelin.domain.repository.SyncRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import logcat.logcat

class GetEntriesWorkersManager @Inject constructor(
	@ApplicationContext private val appContext: Context,
	private val syncRepository: SyncRepository
) {

	companion object {
		private const val TAG = "GetEntriesWorkersManager"
		const val JOURNAL_ID = "journalId"
		const val NEWEST_UPDATED_ENTRY = "since"
		const val OLDEST_UPDATE_ENTRY = "last"
		const val FETCH_SIZE = "fetchSize"
		/**
		 * Default request batch size, replaced only by a batch size the server reports with a
		 * DELAYED status.
		 */
		const val WORKER_FETCH_SIZE_NUMBER = 200L
		/**
		 * Matched against the cause message of a failed entries query to mean nothing is left to
		 * fetch.
		 */
		const val EMPTY_DATA = "emptyData"
	}

	fun syncEntriesBackward(
		journalId: Long, oldestUpdatedEntry: Long = System.currentTimeMillis()
	) {
		val data = Data.Builder().putLong(JOURNAL_ID, journalId)
			.putLong(OLDEST_UPDATE_ENTRY, oldestUpdatedEntry).build()

		// Create a Constraints object that defines when the task should run
		val constraints =
			Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

		logcat {
			"Creating backward work $journalId"
		}

		val workRequestBuilder =
			OneTimeWorkRequestBuilder<EntriesBackwardSyncWorker>().setConstraints(constraints)
				.setBackoffCriteria(
					BackoffPolicy.EXPONENTIAL, 10 * 1000, TimeUnit.MILLISECONDS
				).setInputData(data)

		// There is one name per journal, for example "7BACKWARDS" for journal 7, so REPLACE
		// cancels any unfinished backward request for that journal.
		val uniqueId = "$journalId${EntriesSyncType.BACKWARDS}"
		WorkManager.getInstance(appContext).enqueueUniqueWork(
			uniqueId, ExistingWorkPolicy.REPLACE, workRequestBuilder.build()
		)
	}

	fun syncEntriesForward(journalId: Long, newestUpdatedEntry: Long = System.currentTimeMillis()) {
		val data = Data.Builder()
			.putLong(JOURNAL_ID, journalId)
			.putLong(EntriesForwardSyncWorker.NEWEST_UPDATED_ENTRY, newestUpdatedEntry).build()

		// Create a Constraints object that defines when the task should run
		val constraints =
			Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

		logcat {
			"Creating forward work $journalId"
		}

		val workRequestBuilder =
			OneTimeWorkRequestBuilder<EntriesForwardSyncWorker>().setConstraints(constraints)
				.setBackoffCriteria(
					BackoffPolicy.EXPONENTIAL, 10 * 1000, TimeUnit.MILLISECONDS
				).setInputData(data)

		// The name is "7-FORWARDS-" followed by the millisecond clock for journal 7, so forward
		// requests queued in different milliseconds get distinct names and are kept rather than
		// replaced.
		val uniqueId = "$journalId-${EntriesSyncType.FORWARDS}-${System.currentTimeMillis()}"

		WorkManager.getInstance(appContext)
			.enqueueUniqueWork(uniqueId, ExistingWorkPolicy.REPLACE, workRequestBuilder.build())
	}

	suspend fun onBackwardWorkerFinished(response: WorkerEntriesBackwardEntity, journalId: Long) {
		if (response.numEntriesRemaining > 0) {
			syncEntriesBackward(journalId, response.oldestUpdatedEntry)
		} else {
			syncRepository.completeSync(journalId, syncing = false, lastSync = System.currentTimeMillis())
		}
	}

	suspend fun onForwardWorkerFinished(response: WorkerEntriesForwardEntity, journalId: Long) {
		// Any positive count chains another batch from the newest timestamp reached, and zero ends
		// the sync.
		if (response.numEntriesRemaining > 0) {
			syncEntriesForward(journalId, response.lastUpdatedEntry)
		} else {
			syncRepository.completeSync(journalId, syncing = false, lastSync = System.currentTimeMillis())
		}
	}
}
