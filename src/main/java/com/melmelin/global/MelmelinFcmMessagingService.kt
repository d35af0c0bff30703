/*
 * Turns incoming Firebase pushes into notifications: messages carrying Leanplum's version key go
 * to the Leanplum superclass, and all others are built here from their data map. A data map with
 * no url gives a plain notification, a url alone gives a deep-link notification, and a url plus
 * non-blank image, journal name and category gives a rich push. A rich push is posted at once as
 * text, and is reposted under the same id with the image once Picasso loads it. New FCM tokens are
 * handed to the registration job service. mNotificationHelper is set in onCreate, and every post
 * goes through it.
 */
package com.melmelin.global

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.google.firebase.messaging.RemoteMessage
import com.leanplum.LeanplumPushFirebaseMessagingService
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.melmelin.activity.StartActivity
import com.melmelin.helpers.NotificationHelper
import com.melmelin.util.imageTarget

class MelmelinFcmMessagingService : LeanplumPushFirebaseMessagingService() {

    /**
     * Stays 0 until a rich push sets it from the entry URL. The text-only post reads it and the later
     * image update uses a copy taken with it, so the update replaces the same notification.
     */
    private var notificationId: Int = 0

    /**
     * Held in a field so the Picasso target stays referenced until the image arrives. Each rich
     * push replaces it.
     */
    private lateinit var target: Target
    private lateinit var mNotificationHelper: NotificationHelper

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Server registration runs in a background job rather than on this callback.
        MelmelinFcmRegistrationJobService.enqueueWork(this, token)
    }

    override fun onMessageReceived(remote: RemoteMessage) {
        if (isLeanPlumMessage(remote)) {
            // Process the Leanplum message using the Leanplum SDK
            super.onMessageReceived(remote)
        } else {
            // Process it yourself like other
            handleDefaultPushNotification(remote)
        }
    }

    /** Leanplum's pushes carry its version key. */
    private fun isLeanPlumMessage(remote: RemoteMessage): Boolean = remote.data.containsKey("lp_version")

    override fun onCreate() {
        super.onCreate()
        mNotificationHelper = NotificationHelper(this)
    }

    private fun handleDefaultPushNotification(remote: RemoteMessage) {
        if (remote.notification != null) {
            remote.notification?.title
            remote.notification?.body
        }

        val message = remote.data
        // A push with no data posts nothing, even if it has a notification part.
        if (message == null || message.isEmpty()) {
            return
        }

        // Missing keys become empty strings, so they fail the rich-push check. entryUrl stays
        // nullable because its presence picks the kind of notification.
        val alert = message["alert"] ?: ""
        val entryUrl: String? = message["url"]
        val imageUrl = message["urlImage"] ?: ""
        val journalName = message["journalName"] ?: ""
        val category = message["category"] ?: ""

        // Example: url, urlImage, journalName and category all set gives a rich push. url alone
        // gives a deep link to it. No url gives a plain notification with the alert text.
        entryUrl?.let {
            val isRichPushNotification = isRichPushNotification(imageUrl, journalName, category)
            if (isRichPushNotification) {
                createRichPushNotification(imageUrl, journalName, category, message)
            } else {
                createDeepLinkNotification(it, alert)
            }
        } ?: kotlin.run {
            createNotification(alert)
        }

    }

    private fun createRichPushNotification(imageUrl: String, journalName: String, category: String, message: Map<String, String>) {
        // Rich pushes use title and text rather than alert. url is non-null here because the
        // caller checked it.
        val title: String = message["title"] ?: ""
        val text: String = message["text"] ?: ""
        val url: String = message["url"] ?: ""

        // Using the url hash as the id means two pushes for the same url replace each other.
        setRichPushNotificationId(url)
        // Copied into a local so the image callback reposts this push's notification even if a
        // later push changes the field before the image loads.
        val id = notificationId

        createNotificationWithImage(title, text, journalName, imageUrl, url) { notificationBuilder, largeImage ->
            updateToSimpleStyleNotification(notificationBuilder, id, largeImage)
        }
    }

    private fun setRichPushNotificationId(entryUrl: String) {
        this.notificationId = entryUrl.hashCode()
    }


    /**
     * All three values must be non-blank. For example, an empty category sends the push down the
     * deep-link path.
     */
    private fun isRichPushNotification(imageUrl: String, journalName: String, category: String): Boolean {
        return (imageUrl.isNotBlank() && journalName.isNotBlank() && category.isNotBlank())
    }

    private fun createNotification(message: String) {
        val mainActivityIntent = Intent(this, StartActivity::class.java)
        val taskStackBuilder = TaskStackBuilder.create(this)
        taskStackBuilder.addParentStack(StartActivity::class.java)
        taskStackBuilder.addNextIntent(mainActivityIntent)
        // Request code 0 with FLAG_UPDATE_CURRENT lets a matching PendingIntent be reused and
        // updated.
        val pendingIntent = taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)

        val notificationBuilder = mNotificationHelper.getDefaultChannelNotification("Melmelin", message, pendingIntent)
        // Plain and deep-link notifications share one fixed id, so each new one replaces the last.
        sendNotification(NotificationType.Push.ordinal, notificationBuilder)
    }

    private fun createDeepLinkNotification(url: String, messages: String) {
        val intent = Intent(this, StartActivity::class.java)
        val taskStackBuilder = TaskStackBuilder.create(this)
        taskStackBuilder.addParentStack(StartActivity::class.java)
        taskStackBuilder.addNextIntent(intent)

        // The url becomes VIEW data on the StartActivity intent, so tapping opens the app with the
        // link.
        val data = Uri.parse(url)
        intent.action = Intent.ACTION_VIEW
        intent.data = data

        val pendingIntent = taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
        val notificationBuilder = mNotificationHelper.getDefaultChannelNotification("Melmelin", messages, pendingIntent)
        sendNotification(NotificationType.Push.ordinal, notificationBuilder)
    }

    private fun updateToBigStyleNotification(notificationBuilder: NotificationCompat.Builder, id: Int, largeImage: Bitmap) {
        notificationBuilder.setLargeIcon(largeImage)
        val style = NotificationCompat.BigPictureStyle()
        style.bigLargeIcon(null as Bitmap?)
        style.bigPicture(largeImage)
        notificationBuilder.setStyle(style)
        sendNotification(id, notificationBuilder)
    }

    /**
     * Keeps the builder's current style, adds the bitmap as the large icon and reposts it under
     * the given id, which replaces the text-only post.
     */
    private fun updateToSimpleStyleNotification(notificationBuilder: NotificationCompat.Builder, id: Int, largeImage: Bitmap) {
        notificationBuilder.setLargeIcon(largeImage)
        sendNotification(id, notificationBuilder)
    }

    /**
     * Posts the text version first so the user sees the push even if the image never loads. The
     * same builder is then passed with the bitmap to result, so the update keeps title, text,
     * subtitle and tap action.
     */
    private fun createNotificationWithImage(
        title: String,
        body: String,
        subtitle: String,
        imageUrl: String?,
        entryUrl: String?,
        result: (NotificationCompat.Builder, Bitmap) -> Unit
    ) {
        val intent = Intent(this, StartActivity::class.java)
        val taskStackBuilder = TaskStackBuilder.create(this)
        taskStackBuilder.addParentStack(StartActivity::class.java)
        taskStackBuilder.addNextIntent(intent)

        val dataUri = Uri.parse(entryUrl)
        intent.action = Intent.ACTION_VIEW
        intent.data = dataUri
        val pendingIntent = taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
        val notificationBuilder: NotificationCompat.Builder = mNotificationHelper.getDefaultChannelNotification(title, body, pendingIntent)
        notificationBuilder.setSubText(subtitle)
        // This uses the notificationId field, which must already be set for the image update to
        // match.
        sendNotification(notificationId, notificationBuilder)

        if (imageUrl != null && imageUrl.isNotBlank()) {
            // A null bitmap leaves the text-only notification in place.
            target = imageTarget { bitMap ->
                bitMap?.let { result(notificationBuilder, it) }
            }

            // Picasso's into() must be called on the main thread.
            Handler(Looper.getMainLooper()).post {
                Picasso.with(this@MelmelinFcmMessagingService).load(imageUrl).into(target)
            }
        }
    }

    private fun sendNotification(id: Int, notificationBuilder: NotificationCompat.Builder?) {
        // A null builder posts nothing.
        if (notificationBuilder != null) {
            mNotificationHelper.notify(id, notificationBuilder)
        }
    }
}
