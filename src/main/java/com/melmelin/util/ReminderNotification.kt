/*
 * Schedules or cancels the reminder broadcast to DailyReminderReceiver from stored preferences.
 * set reads a reminder time, treated as an offset into the day, and a frequency. With a non-zero
 * frequency it computes the next firing time and registers a one-shot exact wake-up alarm; with
 * zero it cancels that alarm. Both paths build the same intent with the same request code, so
 * cancel matches the pending intent that was scheduled.
 */
package com.melmelin.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import com.melmelin.global.SharedPreferencesT
import com.melmelin.helpers.DailyReminderReceiver
import java.util.Calendar
import java.util.concurrent.TimeUnit

private const val TAG = "ReminderNotification"
private const val REMINDER_CODE = 0

private fun setAlarm(context: Context, time: Long, interval: Long) {
    val intent = Intent(context, DailyReminderReceiver::class.java)
    val alarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
    val pendingIntent = PendingIntent.getBroadcast(context, REMINDER_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT)

    // RTC_WAKEUP reads the time as wall-clock milliseconds and wakes the device. The
    // allow-while-idle variant still fires in Doze.
    alarm?.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent)
}

fun set(context: Context?) {
    if (context != null) {
        val reminderTime = SharedPreferencesT.getReminderTime(context)
        val reminderFrequency = SharedPreferencesT.getReminderFrequency(context).toLong()

        // a frequency of 0 means reminders are off
        if (0L != reminderFrequency) {
            val calendar = Calendar.getInstance()

            val now = calendar.timeInMillis

            // Seconds beyond whole minutes are dropped. For example, 30,600,000 ms is 510 minutes,
            // which gives hour 8 and minute 30.
            val reminderTimeInMinutes = TimeUnit.MILLISECONDS.toMinutes(reminderTime)
            val hour = reminderTimeInMinutes / 60
            val minute = reminderTimeInMinutes - (hour* 60)

            calendar.set(Calendar.HOUR_OF_DAY, hour.toInt())
            calendar.set(Calendar.MINUTE, minute.toInt())
            calendar.set(Calendar.SECOND, 0)

            /**
             * If reminder time hasn't already gone by today, reminder time becomes the time
             * for today.
             */
            var alarmToday = calendar.timeInMillis
            // Only one frequency step is added. With a daily frequency of 86,400,000 ms, an 08:30
            // reminder set at 10:00 fires at 08:30 the next day.
            if (alarmToday < now) {
                alarmToday += reminderFrequency
            }

            Log.d(TAG, java.lang.String.format("setReminder: now:%d alarm:%d diff:%d",
                    now, alarmToday, alarmToday - now))

            setAlarm(context, alarmToday, reminderFrequency)
        } else {
            // The intent and REMINDER_CODE match those used in setAlarm, which is what lets cancel
            // find the scheduled alarm.
            val intent = Intent(context, DailyReminderReceiver::class.java)
            val pendingIntent = PendingIntent.getBroadcast(context, REMINDER_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            val alarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
            alarm?.cancel(pendingIntent)
        }

        // The reminder is marked as set on both paths, even when it was just cancelled.
        SharedPreferencesT.setReminderSet(context, true)
    }
}
