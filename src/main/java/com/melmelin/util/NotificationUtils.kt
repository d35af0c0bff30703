/*
 * Registers the app's four notification channels, builds notifications for them, and posts,
 * cancels or queries them through the system NotificationManager. Each builder targets a channel
 * id taken from ChannelType, so createChannels has to run first on Android 8 and later, and
 * areNotificationsEnabled looks up that same id. The upload and default builders are returned
 * unbuilt, so callers can adjust them before passing them to notify or building a Notification for
 * setForegroundNotification, which promotes a CoroutineWorker to foreground work.
 * sendDailyReminder builds and posts its own notification, which opens MainActivity at an upload
 * deep link.
 */
package com.melmelin.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import com.melmelin.MainActivity
import com.melmelin.R
import dagger.hilt.android.qualifiers.ApplicationContext
import io.sentry.android.core.SentryLogcatAdapter
import java.util.UUID
import javax.inject.Inject

class NotificationUtils @Inject constructor(
    @ApplicationContext private val context: Context
) {

  /**
   * Resolved once at construction from the application context; every post, cancel and channel
   * lookup below goes through this single instance.
   */
  private val notificationManager: NotificationManager =
      context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

  /**
   * A null builder is ignored and nothing is posted; otherwise it is built at call time, and
   * posting again with the same id replaces the earlier notification.
   */
  fun notify(id: Int, notificaton: NotificationCompat.Builder?) {
    notificaton?.let {
      notificationManager.notify(id, it.build())
    }
  }

  suspend fun setForegroundNotification(
    worker: CoroutineWorker,
    notificationId: Int,
    notification: Notification,
  ) {

    // setForeground throws IllegalStateException when the worker cannot be promoted; that case is
    // only logged, and the method returns normally without a foreground notification.
    try {
      val info = ForegroundInfo(notificationId , notification)
      worker.setForeground(info)
    } catch (e: IllegalStateException) {
      SentryLogcatAdapter.e("NotificationHandler", "Unable to set foreground notification")
    }
  }

  fun clearNotifications() = notificationManager.cancelAll()

  fun clearNotification(notificationId: Int) = notificationManager.cancel(notificationId)

  /**
   * Looks up the channel by the id that createChannels registered, so it must run after
   * createChannels; a channel counts as disabled only when its importance is IMPORTANCE_NONE.
   */
  fun areNotificationsEnabled(channelType: ChannelType): Boolean {
    val channel = notificationManager.getNotificationChannel(channelType.channelName)
    return isChannelEnabled(channel)
  }

  fun hasNotificationPermission(): Boolean {
    // Checks the app-wide notification switch, whereas areNotificationsEnabled checks a single
    // channel.
    return NotificationManagerCompat.from(context).areNotificationsEnabled()
  }

  fun getUploadChannelNotification(
    title: String?,
    body: String,
    pendingIntent: PendingIntent?,
    progress: Int,
    indeterminate: Boolean,
  ) = NotificationCompat.Builder(context, ChannelType.UPLOAD.channelName).apply {
    setSmallIcon(R.drawable.ic_tb_small)
    setContentTitle(title)
    setContentText(body)
    setContentIntent(pendingIntent)
    // Progress is read against MAX_PROGRESS, so 40 fills the bar to 40 of 100; when indeterminate
    // is true, the value is ignored and an animated bar is shown instead.
    setProgress(MAX_PROGRESS, progress, indeterminate)
    // Ongoing keeps the upload notification from being swiped away, auto-cancel still removes it
    // when tapped, and only-alert-once keeps repeated progress updates from sounding again.
    setOngoing(true)
    setAutoCancel(true)
    setOnlyAlertOnce(true)
  }

  fun getDefaultChannelNotification(
    title: String?,
    body: String,
    pendingIntent: PendingIntent?,
    largeIcon: Bitmap? = null,
    style: NotificationCompat.Style? = null,
    group: String? = null,
    deleteIntent: PendingIntent? = null,
  ) = NotificationCompat.Builder(context, ChannelType.DEFAULT.channelName).apply {
    setSmallIcon(R.drawable.ic_tb_small)
    setLargeIcon(largeIcon)
    setContentTitle(title)
    setStyle(style)
    setContentText(body)
    setGroup(group)
    setDeleteIntent(deleteIntent)
    setContentIntent(pendingIntent)
    setAutoCancel(true)
    setOnlyAlertOnce(true)
  }

  fun sendDailyReminder(journalName: String) {

    val notificationIntent = Intent(context, MainActivity::class.java).apply {
      addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
    // The deep link string becomes the intent's data, so MainActivity receives the upload route;
    // with CLEAR_TOP, if MainActivity is already in the task, the activities above it are closed.
    notificationIntent.data = Uri.parse(context.resources.getString(R.string.deeplink_upload))

    val pendingIntent = PendingIntent.getActivity(
        context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE
    )

    val notification = NotificationCompat.Builder(context, ChannelType.DAILY_REMINDER.channelName).apply {
      setSmallIcon(R.drawable.ic_tb_small)
      setContentTitle(journalName)
      setContentText(context.getString(R.string.daily_reminder_content_text))
      setContentIntent(pendingIntent)
      setAutoCancel(true)
      setOnlyAlertOnce(true)
    }.build()

    // A new random id on each call means every reminder is posted alongside earlier ones rather
    // than replacing them.
    val notificationId = UUID.randomUUID().hashCode()
    notificationManager.notify(notificationId, notification)
  }

  private fun isChannelEnabled(channel: NotificationChannel): Boolean {
    return channel.importance != NotificationManager.IMPORTANCE_NONE
  }

  /**
   * Pairs each ChannelType with its localized name and registers all four channels in one call, at
   * default importance and with private lockscreen visibility; the system keeps user-changed
   * settings for ids that already exist.
   */
  fun createChannels() {
    mapOf(
      ChannelType.DEFAULT to context.getString(R.string.default_notification_channel_name),
      ChannelType.UPLOAD to context.getString(R.string.upload_notification_channel_name),
      ChannelType.DAILY_REMINDER to context.getString(R.string.daily_reminder_notification_channel_name),
      ChannelType.PROMOTIONS to context.getString(R.string.promotions_notification_channel_name)
    ).map {
      NotificationChannel(
          it.key.channelName, it.value, NotificationManager.IMPORTANCE_DEFAULT
      ).apply {
        lightColor = context.getColor(R.color.sydney_sunrise)
        lockscreenVisibility = Notification.VISIBILITY_PRIVATE
      }
    }.let {
      notificationManager.createNotificationChannels(it)
    }
  }

  /**
   * channelName is the channel id that the builders pass and the system stores, so changing a
   * value creates a separate channel.
   */
  enum class ChannelType(val channelName: String) {
    DEFAULT("default"),
    UPLOAD("upload"),
    DAILY_REMINDER("daily_reminder"),
    PROMOTIONS("promotions")
  }

  companion object {
    private const val MAX_PROGRESS = 100
  }
}
