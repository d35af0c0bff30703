/*
 * Handles Firebase Cloud Messaging callbacks by storing each new token and turning data messages
 * into notifications. Messages that carry the Leanplum version key go to the superclass. All
 * others are mapped by name into PushNotificationData, classified by which fields are filled, and
 * built through NotificationUtils as an image, deeplink or simple notification before being
 * posted. Token writes run on a service-owned scope whose job is cancelled in onDestroy, so any
 * write still running then is abandoned.
 */
package com.melmelin.common.analytics.firebase

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.navigation.NavDeepLinkBuilder
import com.bumptech.glide.Glide
import com.google.firebase.messaging.RemoteMessage
import com.melmelin.MainActivity
import com.melmelin.R
import com.melmelin.common.analytics.leanplum.LeanplumVariables
import com.melmelin.domain.enums.NotificationType
import com.melmelin.domain.model.PushNotificationData
import com.melmelin.domain.repository.SessionRepository
import com.melmelin.util.NotificationUtils
import com.melmelin.worker.BackgroundSyncWorkerManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logcat.logcat

@AndroidEntryPoint
class FirebaseMessagingService : Hilt_FirebaseMessagingService() {

    @Inject
    lateinit var sessionRepository: SessionRepository

    @Inject
    lateinit var backgroundSyncWorkerManager: BackgroundSyncWorkerManager

    @Inject
    lateinit var notificationUtils: NotificationUtils

    /**
     * With a SupervisorJob, one failed token write does not cancel other writes on the scope.
     */
    private val job = SupervisorJob()
    /**
     * No dispatcher is given, so coroutines launched here run on Dispatchers.Default.
     */
    private val scope = CoroutineScope(job)

    /**
     * Method is invoked when the application when a push notification token is generated. This
     * method can be called if:
     * 1. A new notification token was generated
     * 2. A push notification refresh (new token available notification)
     *
     * @param token A once-off token mapping to the current application instance
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        logcat(TAG) { "onNewToken" }

        // The token is stored on the scope, so the callback returns without waiting for the write.
        scope.launch { sessionRepository.setFcmToken(token) }
    }

    /**
     * Method is invoked when a push notification is received. Messages carrying a Leanplum
     * version key are passed on to the superclass; all others are shown here as:
     * 1. image - push notification with an image
     * 2. deeplink - push notification with a deeplink
     * 3. simple - push notification without a deeplink or image
     *
     * @param remoteMessage Remote message object that contains the new message from FCM.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The sync starts before the branch below, so Leanplum and default messages both trigger
        // it when the variable is set.
        if (LeanplumVariables.syncOnNotifications) {
            backgroundSyncWorkerManager.startBackgroundSync()
        }

        if (remoteMessage.data.containsKey(LP_VERSION)) {
            // This is a Leanplum push notification
            super.onMessageReceived(remoteMessage)
        } else {
            handleDefaultPushNotification(remoteMessage)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    private fun handleDefaultPushNotification(remoteMessage: RemoteMessage) {
        logcat(TAG) { "handleDefaultPushNotification, data: ${remoteMessage.data}" }

        // Fill the constructor parameters of PushNotificationData from the data entries of the same name
        val constructor = PushNotificationData::class.constructors.first()
        // Every constructor parameter gets a value, null where the data has no key of that name,
        // so parameter defaults are never used. Data keys that match no parameter are ignored. For
        // example, data {url, alert} fills only url and alert.
        val notificationData = constructor.callBy(
            constructor.parameters.associateWith { remoteMessage.data[it.name] }
        )
        val notificationType = getNotificationType(notificationData)

        when (notificationType) {
            NotificationType.DEEPLINK -> createDeeplinkNotification(notificationData)
            NotificationType.SIMPLE -> createSimpleNotification(notificationData)
            NotificationType.IMAGE -> createImageNotification(notificationData)
            else -> {}
        }
    }

    private fun createImageNotification(pushNotificationData: PushNotificationData) {
        logcat(TAG) { "createRichPushNotification: ${pushNotificationData.url}" }

        // The id comes from the URL hash, so a repeated URL replaces its earlier notification
        // while different URLs stack.
        val notificationId = pushNotificationData.url?.hashCode() ?: NotificationType.IMAGE.ordinal

        val intent = Intent(Intent.ACTION_VIEW)
        // ACTION_VIEW with the URL as data lets any app that handles that URL open it.
        intent.data = Uri.parse(pushNotificationData.url)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        // With request code 0 and FLAG_UPDATE_CURRENT, intents differing only in URL data still
        // count as distinct, so each notification keeps its own target.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // The journal name is shown as sub text under the title.
        val notificationBuilder = notificationUtils
            .getDefaultChannelNotification(
                title = pushNotificationData.title,
                body = pushNotificationData.text.orEmpty(),
                pendingIntent = pendingIntent
            ).setSubText(pushNotificationData.journalName)

        if (!pushNotificationData.urlImage.isNullOrEmpty()) {
            try {
                // get() blocks until the bitmap is decoded, and FCM calls onMessageReceived off
                // the main thread.
                val bitmap = Glide.with(applicationContext)
                    .asBitmap()
                    .load(pushNotificationData.urlImage)
                    .submit()
                notificationBuilder.setLargeIcon(bitmap.get())
                notificationBuilder.setStyle(
                    NotificationCompat.BigPictureStyle().bigPicture(bitmap.get())
                )
                // The request's target is released to Glide once the bitmap has been handed to the
                // builder.
                Glide.with(applicationContext).clear(bitmap)
            } catch (e: Exception) {
                // If the load fails, the notification is still sent below, without the picture.
                logcat(TAG) { "createRichPushNotification: ${e.message}" }
            }
        }
        sendNotification(notificationId, notificationBuilder)
    }

    private fun createDeeplinkNotification(notificationData: PushNotificationData) {
        logcat(TAG) { "createDeeplinkNotification: ${notificationData.url}" }
        // The id is fixed, so each new deeplink notification replaces the previous one.
        val notificationId = NotificationType.DEEPLINK.ordinal

        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(notificationData.url)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // The title is fixed, and a missing alert becomes an empty body.
        val notificationBuilder = notificationUtils.getDefaultChannelNotification(
            "Melmelin",
            notificationData.alert ?: "",
            pendingIntent
        )
        sendNotification(notificationId, notificationBuilder)
    }

    private fun createSimpleNotification(data: PushNotificationData) {
        logcat(TAG) { "createSimpleNotification: ${data.alert}" }

        val notificationId = NotificationType.SIMPLE.ordinal
        // Tapping opens MainActivity at the feed destination of the main navigation graph rather
        // than any URL.
        val pendingIntent = NavDeepLinkBuilder(this)
            .setComponentName(MainActivity::class.java)
            .setGraph(R.navigation.main_nav_graph)
            .setDestination(R.id.feed)
            .createPendingIntent()

        val notificationBuilder: NotificationCompat.Builder =
            notificationUtils.getDefaultChannelNotification(
                DEFAULT_NOTIFICATION_TITLE,
                data.alert ?: "",
                pendingIntent
            )
        sendNotification(notificationId, notificationBuilder)
    }

    /**
     * A null builder is dropped silently, and nothing is posted.
     */
    private fun sendNotification(notificationId: Int, notificationBuilder: NotificationCompat.Builder?) {
        if (notificationBuilder != null) {
            notificationUtils.notify(notificationId, notificationBuilder)
        }
    }

    /**
     * A message with a url and non-empty urlImage, journalName and category is IMAGE. A message
     * with a url but any of those three missing or empty is DEEPLINK. A message without a url is
     * SIMPLE. For example, url plus urlImage but an empty category gives DEEPLINK.
     */
    private fun getNotificationType(data: PushNotificationData): NotificationType {
        return when {
            data.url != null -> {
                if (isImageNotification(data.urlImage, data.journalName, data.category)) {
                    NotificationType.IMAGE
                } else {
                    NotificationType.DEEPLINK
                }
            }

            else -> NotificationType.SIMPLE
        }
    }

    private fun isImageNotification(
        imageUrl: String?,
        journalName: String?,
        category: String?
    ): Boolean {
        // Empty strings count as absent, just like null.
        return !imageUrl.isNullOrEmpty() && !journalName.isNullOrEmpty() && !category.isNullOrEmpty()
    }

    companion object {

        const val DEFAULT_NOTIFICATION_TITLE = "Melmelin"

        private const val TAG = "FirebaseMessagingService"

        /**
         * A key in the message data that marks a message for Leanplum.
         */
        const val LP_VERSION = "lp_version"
    }
}
