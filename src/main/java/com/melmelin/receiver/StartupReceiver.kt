/*
 * Re-arms the repeating reminder alarm after the device powers up. For a boot action, onReceive
 * runs setDailyReminder in a coroutine on the injected IO dispatcher. That method reads the saved
 * frequency and reminder time from the preferences repository, then schedules a repeating wake-up
 * alarm that broadcasts to DailyReminderReceiver.
 */
package com.melmelin.receiver

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.enums.ReminderFrequency
import com.melmelin.domain.repository.PreferencesRepository
import com.melmelin.extension.goAsync
import com.melmelin.extension.toIntervalMillis
import com.melmelin.extension.toReminderFrequency
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.firstOrNull

@AndroidEntryPoint
class StartupReceiver : Hilt_StartupReceiver() {

    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    @Inject
    @IoDispatcher
    lateinit var ioDispatcher: CoroutineDispatcher

    override fun onReceive(context: Context?, intent: Intent?) {
        // This call must stay first, because the Hilt base class injects both lateinit fields here
        // and reading them earlier would throw.
        super.onReceive(context, intent)
        goAsync(GlobalScope, ioDispatcher) {
            // Any other action, or a null intent, schedules nothing.
            when (intent?.action) {
                "android.intent.action.BOOT_COMPLETED",
                "android.intent.action.QUICKBOOT_POWERON",
                "com.htc.intent.action.QUICKBOOT_POWERON",
                -> setDailyReminder(context)

                else -> Unit
            }
        }
    }

    private suspend fun setDailyReminder(context: Context?) {

        val frequency = preferencesRepository.getReminderFrequency().firstOrNull() ?: return
        // The frequency is stored as an enum ordinal, so NEVER is matched by its ordinal, and in
        // that case no alarm is set.
        if (frequency == ReminderFrequency.NEVER.ordinal) return

        val alarmManager = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val alarmIntent = Intent(context, DailyReminderReceiver::class.java)
        // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier pending intent for this
        // receiver, so a new one replaces it.
        val alarmPendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            alarmIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )

        val dailyReminderTime = preferencesRepository.getReminderTime().firstOrNull() ?: return
        // The stored time is used as epoch milliseconds without adjustment. If it is already past,
        // AlarmManager fires the first alarm right away.
        val calendar = Calendar.getInstance().also {
            it.timeInMillis = dailyReminderTime
        }

        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            frequency.toReminderFrequency().toIntervalMillis(),
            alarmPendingIntent,
        )
    }
}
