/*
 * Runs the app's first full sync as a foreground WorkManager job. doWork first promotes the worker
 * to a foreground service, using the notification built in getForegroundInfo. It then refreshes
 * premium status, limits and emotion types, logs a start event and fetches the journal list. For
 * each journal it syncs followers and asks GetEntriesWorkersManager for a backward entry sync. A
 * failed journal fetch logs a failure event and returns retry, so WorkManager reruns the work
 * under the request's backoff policy.
 */
package com.melmelin.worker

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.melmelin.MainActivity
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.AnalyticsProvider
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.data.network.common.Resource
import com.melmelin.domain.repository.EmotionsRepository
import com.melmelin.domain.usecase.CheckLimitsUseCase
import com.melmelin.domain.usecase.CheckPremiumStatusUseCase
import com.melmelin.domain.usecase.SyncFollowersUseCase
import com.melmelin.domain.usecase.SyncJournalsUseCase
import com.melmelin.sync.entries.GetEntriesWorkersManager
import com.melmelin.util.NotificationUtils
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class InitialSyncWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted private val workerParameters: WorkerParameters,

    private val getEntriesWorkersManager: GetEntriesWorkersManager,
    private val syncJournalsUseCase: SyncJournalsUseCase,
    private val syncFollowersUseCase: SyncFollowersUseCase,
    private val checkLimitsUseCase: CheckLimitsUseCase,
    private val checkPremiumStatusUseCase: CheckPremiumStatusUseCase,
    private val analytics: Analytics,
    private val emotionsRepository: EmotionsRepository,
) :
    CoroutineWorker(appContext, workerParameters) {

    override suspend fun doWork(): Result {
        // Promoting the worker before any network call keeps the long sync running as a foreground
        // service with a visible notification.
        setForegroundAsync(getForegroundInfo())

        // The return values of these three calls are ignored, so only the journal fetch below
        // decides the work result.
        checkPremiumStatusUseCase.invoke()
        checkLimitsUseCase.invoke()
        emotionsRepository.fetchEmotionTypes()

        analytics.logEvent(
            EventCategory.SYNC,
            ActionEvent.INITIAL_START.eventName,
            emptyMap(),
            setOf(AnalyticsProvider.LEANPLUM, AnalyticsProvider.GOOGLE_ANALYTICS)
        )

        when (val result = syncJournalsUseCase.invoke()) {
            is Resource.Success -> {
                // A success with no data or a null journal list still ends the work as successful.
                // An empty list also succeeds, after doing nothing.
                val journals = result.data?.journals ?: return Result.success()

                journals.forEach {
                    syncFollowersUseCase(it.id)
                    // Passing the current time gives each journal's backward sync a starting point
                    // of now.
                    getEntriesWorkersManager.syncEntriesBackward(
                        journalId = it.id,
                        oldestUpdatedEntry = System.currentTimeMillis()
                    )
                }

                // Success is returned once every journal has been visited, whatever the follower
                // sync calls returned.
                return Result.success()
            }

            is Resource.Error -> {
                // Log a wide sync error
                analytics.logEvent(
                    EventCategory.SYNC,
                    ActionEvent.INITIAL_FAILURE.eventName,
                    emptyMap(),
                    setOf(AnalyticsProvider.LEANPLUM, AnalyticsProvider.GOOGLE_ANALYTICS)
                )

                // Retry the sync
                return Result.retry()
            }
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {

        NotificationUtils(appContext).apply {
            createChannels()

            // NEW_TASK lets the activity start from a non-activity context. CLEAR_TASK makes a tap
            // on the notification open MainActivity on a fresh task.
            val intent = Intent(this@InitialSyncWorker.appContext, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across runs. An
            // explicit mutability flag such as FLAG_IMMUTABLE is required from API 31.
            val contentIntent = PendingIntent.getActivity(
                this@InitialSyncWorker.appContext, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )

            val title = "Melmelin"
            val message = "Completing initial sync"

            val foreground = getDefaultChannelNotification(
                title = title,
                body = message,
                pendingIntent = contentIntent
            ).build()

            // From API 34 a foreground service must declare its type, so the data-sync type is
            // passed here. Older versions use the two-argument constructor, and both branches use
            // notification id 1.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ForegroundInfo(
                    1,
                    foreground,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                )
            } else {
                ForegroundInfo(1, foreground)
            }
        }
    }
}
