/*
 * Posts a daily reminder for the user's first writable journal when the broadcast arrives, but
 * only if entries can be added and nothing was uploaded today. onReceive first applies the
 * subscription gate, then builds one pending intent to the add-moment screen. It then asks
 * findSingleQualifyingChild which child, if any, the message should be about. A chosen child goes
 * through notifyDailyChildReminder and notifyWithAvatar into the shared notifyDailyReminder
 * builder; no match posts a generic reminder with no image.
 */
package com.melmelin.helpers

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.melmelin.R
import com.melmelin.activity.PayWallActivity
import com.melmelin.global.Application
import com.melmelin.global.NotificationType
import com.melmelin.global.SharedPreferencesT
import com.melmelin.model.addMomentIntent
import com.melmelin.model.isBorn
import com.melmelin.model.UserType
import com.melmelin.models.Child
import com.melmelin.models.Journal
import com.melmelin.util.imageTarget

class DailyReminderReceiver : BroadcastReceiver() {


    /**
     * Picasso keeps only a weak reference to a Target, so this field holds the callback strongly
     * until the avatar load finishes; each notifyWithAvatar call replaces it.
     */
    private lateinit var profileImageTarget: Target

    override fun onReceive(context: Context?, intent: Intent) {
        if (context == null) {
            return
        }

        val myFirstWritableJournal = Application.getMyFirstWritableJournal()

        // Users whose subscription permission level is above that of OLD_FREE are sent to the
        // paywall, and no reminder is posted for them.
        if (Application.getUserSubscriptionType().permissionLevel > UserType.OLD_FREE.permissionLevel) {
            // Started outside of an activity, so a new task is required
            context.startActivity(Intent(context, PayWallActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return
        }

        if (Application.canAddEntries(context) && !SharedPreferencesT.hasUploadedToday(context)
                && myFirstWritableJournal != null) {
            val notificationHelper = NotificationHelper(context)
            val journalName = myFirstWritableJournal.title
            // Request code 1 with FLAG_UPDATE_CURRENT reuses one pending intent slot and swaps in
            // the new extras, so a tap opens the add-moment screen for this journal's id.
            val pendingIntent = PendingIntent.getActivity(context, 1,
                    addMomentIntent(context, myFirstWritableJournal.id), PendingIntent.FLAG_UPDATE_CURRENT)

            findSingleQualifyingChild(journal = myFirstWritableJournal, onChildFound = { child, isBorn ->
                notifyDailyChildReminder(notificationHelper, child, isBorn, journalName, pendingIntent)
            }, noMatches = {
                notificationHelper.notifyDailyReminder(context.resources.getString(R.string.daily_reminder),
                        journalName, pendingIntent = pendingIntent)
            })
        }
    }

    /**
     * Picks at most one child for the reminder and calls one of the two lambdas. If exactly one
     * born, non-deleted child exists, it wins with isBorn true; otherwise the first unborn,
     * non-deleted child is used with isBorn false. For example, two born children and no unborn
     * one give a born list of size 2 and no unborn match, so the result is noMatches. A null
     * children list also ends in noMatches.
     */
    private inline fun findSingleQualifyingChild(journal: Journal,
                                          noMatches: () -> Unit,
                                          onChildFound: (child: Child, isBorn: Boolean) -> Unit) {

        val children = journal.children
        val childCount = children?.size ?: 0

        // Only 1 born child
        val singleBornChild = children?.filter { (it.isBorn()) && !it.deleted }

        if (singleBornChild != null && singleBornChild.size == 1) {
            onChildFound(singleBornChild.first(), true)
            return
        }
        // Either more than 1 child or a single child who has not yet been born.
        // Stop if there is at most one child and a born one remains.
        else if (childCount <= 1 && !singleBornChild.isNullOrEmpty()) {
            return
        }

        // Choose one child from this array
        val childToNotify = children?.firstOrNull { !it.isBorn() && !it.deleted }

        // Family with no children or... all children deleted.
        if (childToNotify == null) {
            noMatches()
        } else {
            onChildFound(childToNotify, false)
        }
    }

    /**
     * The avatar is read only from Picasso's cache because of NetworkPolicy.OFFLINE, passed
     * through CircleImageTransformation, and then handed by the target to notifyDailyReminder.
     */
    private fun notifyWithAvatar(helper: NotificationHelper, child: Child, message: String, journalName: String, intent: PendingIntent) {
        profileImageTarget = imageTarget { bitmap ->
            helper.notifyDailyReminder(message, journalName, bitmap,intent)
        }

        Picasso.with(helper).load(child.avatarLarge).networkPolicy(NetworkPolicy.OFFLINE)
                .transform(CircleImageTransformation())
                .into(profileImageTarget)
    }

    /**
     * The body is set both as the expanded BigTextStyle text and as the collapsed content text. A
     * null bitmap leaves the notification without a large icon.
     */
    private fun NotificationHelper.notifyDailyReminder(body: String, title: String, bitmap: Bitmap? = null, pendingIntent: PendingIntent) {
        val notificationStyle = NotificationCompat.BigTextStyle().bigText(body)
        val dailyReminderNotification = getDailyReminderNotificationBuilder(title)
        dailyReminderNotification.setStyle(notificationStyle)
        dailyReminderNotification.setLargeIcon(bitmap)
        dailyReminderNotification.setContentText(body)
        dailyReminderNotification.setContentIntent(pendingIntent)

        // Every daily reminder is posted under the same id, the ordinal of NotificationType.Alarm.
        notify(NotificationType.Alarm.ordinal, dailyReminderNotification)
    }

    private fun notifyDailyChildReminder(notifcationHelper: NotificationHelper, child: Child, isBorn: Boolean, journalName: String, intent: PendingIntent) {
        // Born children get a message with their first name, and unborn ones get the generic text;
        // both still go through the avatar path.
        val notificationMessage = if (isBorn) {
            notifcationHelper.getResources().getString(R.string.daily_reminder_child, child.firstName)
        } else {
            notifcationHelper.getResources().getString(R.string.daily_reminder)
        }

        notifyWithAvatar(notifcationHelper, child, notificationMessage, journalName, intent)
    }

}
