/*
 * Responds to the daily reminder broadcast by sending a reminder for each non-null current journal
 * title. It does so only when the daily-reminder notification channel is enabled and the Leanplum
 * upload-reminder flag is true. The work runs through goAsync on the injected IO dispatcher.
 */
package com.melmelin.receiver

import android.content.Context
import android.content.Intent
import com.melmelin.common.analytics.leanplum.LeanplumVariables
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.usecase.GetCurrentJournalTitleUseCase
import com.melmelin.extension.goAsync
import com.melmelin.util.NotificationUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.mapNotNull

@AndroidEntryPoint
class DailyReminderReceiver : Hilt_DailyReminderReceiver() {

    @Inject
    lateinit var getCurrentJournalTitleUseCase: GetCurrentJournalTitleUseCase

    @IoDispatcher
    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    /**
     * super must run first, because the generated Hilt base class injects the use case and
     * dispatcher there.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        goAsync(GlobalScope, ioDispatcher) {
            context?.let { context ->
                NotificationUtils(context).apply {
                    if (areNotificationsEnabled(NotificationUtils.ChannelType.DAILY_REMINDER) &&
                        LeanplumVariables.enableReminderToUploadNotification
                    ) {
                        // Null titles are skipped; every non-null emission sends its own reminder.
                        getCurrentJournalTitleUseCase().mapNotNull { it }.collect {
                            sendDailyReminder(it)
                        }
                    }
                }
            }
        }
    }
}
