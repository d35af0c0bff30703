/*
 * Wraps a Context to register four notification channels and to build NotificationCompat builders
 * preset for them, which callers then post through notify. The constructor creates the channels on
 * Android O and later, where a builder's channel id must already exist for its notification to
 * show; earlier versions have no channels. The NotificationManager is looked up once and cached by
 * getManager, which every posting and cancelling path goes through.
 */
package com.melmelin.helpers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.melmelin.R;
import com.melmelin.global.EventLog;
import com.melmelin.global.NotificationType;
import com.melmelin.models.Notification;

import java.util.ArrayList;

/**
 * NOTIFICATION CHANNELS:
 * default - general notifications
 * dailyReminder - daily reminders
 * upload - for displaying uploading journal entry items
 * promotions - promotional notifications
 */
public class NotificationHelper extends ContextWrapper {

    /**
     * Channel ids; builders pass these to NotificationCompat.Builder, so each must match an id
     * created in the constructor.
     */
    public static final String DEFAULT_CHANNEL = "default";
    public static final String DAILY_REMINDER_CHANNEL = "dailyReminder";
    public static final String UPLOAD_CHANNEL = "upload";
    public static final String PROMOTIONS_CHANNEL = "promotions";
    /**
     * Cached system NotificationManager, set on the first getManager call, which the constructor
     * makes on every API level.
     */
    public NotificationManager manager;

    public NotificationHelper(Context ctx) {
        super(ctx);
        // Below channels are available from Android O onwards:
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


            // Create the default channel
            NotificationChannel defaultChannel = new NotificationChannel(
                    DEFAULT_CHANNEL,
                    getString(R.string.noti_channel_default),
                    NotificationManager.IMPORTANCE_DEFAULT);
            // Alpha is 1 of 255 with RGB 255, 103, 83; the same colour is used for three channel
            // lights and for the lights of the default builder.
            defaultChannel.setLightColor(Color.argb(1, 255, 103, 83));
            // VISIBILITY_PRIVATE hides the content on a secure lock screen, showing only a
            // redacted version.
            defaultChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PRIVATE);
            // Creating a channel whose id already exists does not throw and updates only limited
            // fields such as its name, so running this constructor again keeps settings the user
            // has changed.
            getManager().createNotificationChannel(defaultChannel);

            // Create a channel for displaying daily reminder
            NotificationChannel dailyReminderChannel = new NotificationChannel(
                    DAILY_REMINDER_CHANNEL,
                    getString(R.string.notification_channel_reminder),
                    NotificationManager.IMPORTANCE_DEFAULT);
            dailyReminderChannel.setLightColor(Color.argb(1, 255, 103, 83));
            dailyReminderChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PRIVATE);
            getManager().createNotificationChannel(dailyReminderChannel);

            // Create a channel for displaying when the journal entry photo is being uploaded
            NotificationChannel uploadingJournalEntryChannel = new NotificationChannel(
                    UPLOAD_CHANNEL,
                    getString(R.string.noti_channel_upload),
                    NotificationManager.IMPORTANCE_DEFAULT);
            // Importance is lowered to MIN before the channel is created, so MIN is what counts
            // and upload notifications appear silently without a status-bar icon.
            uploadingJournalEntryChannel.setImportance(NotificationManager.IMPORTANCE_MIN);
            getManager().createNotificationChannel(uploadingJournalEntryChannel);

            // Create a channel for promotions
            NotificationChannel newPromotionsChannel = new NotificationChannel(
                    PROMOTIONS_CHANNEL,
                    getString(R.string.notification_channel_promotions),
                    NotificationManager.IMPORTANCE_LOW);
            newPromotionsChannel.setLightColor(Color.argb(1, 255, 103, 83));
            // Promotions stay fully visible on the lock screen, unlike the private default and
            // reminder channels.
            newPromotionsChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            getManager().createNotificationChannel(newPromotionsChannel);


        } else {//before api o, no need to create channel
            // Only primes the cached manager; below O the channel id passed to builders has no
            // effect.
            getManager();
        }
    }

    /**
     * Shorter overloads forward to the full builder with null for the intent, image, style, group
     * key and delete intent.
     */
    public NotificationCompat.Builder getDefaultChannelNotification(String title, String body) {
        return getDefaultChannelNotification(title, body, null, null, null);
    }

    public NotificationCompat.Builder getDefaultChannelNotification(String title,
                                                                    String body,
                                                                    PendingIntent intent) {
        return getDefaultChannelNotification(title, body, intent, null, null);
    }

    public NotificationCompat.Builder getDefaultChannelNotification(String title,
                                                                    String body,
                                                                    PendingIntent intent,
                                                                    Bitmap bigImage,
                                                                    NotificationCompat.Style style) {
        return getDefaultChannelNotification(title, body, intent, bigImage, style, null, null);
    }

    public NotificationCompat.Builder getDefaultChannelNotification(String title,
                                                                    String body,
                                                                    PendingIntent intent,
                                                                    Bitmap bigImage,
                                                                    NotificationCompat.Style style,
                                                                    String collapseKey,
                                                                    PendingIntent deleteIntent) {

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(),
                DEFAULT_CHANNEL);
        builder.setContentTitle(title);
        builder.setContentText(body);
        builder.setContentIntent(intent);
        builder.setLargeIcon(bigImage);
        builder.setStyle(style);
        builder.setSmallIcon(getSmallIcon());
        builder.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // A null collapseKey leaves the notification ungrouped; notifications sharing a key are
        // bundled into one group.
        builder.setGroup(collapseKey);
        builder.setDeleteIntent(deleteIntent);
        // LED blinks 500 ms on, 500 ms off; like sound and priority this only applies below O,
        // where no channel supplies these settings.
        builder.setLights(Color.argb(1, 255, 103, 83), 500, 500);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        // Tapping dismisses the notification, and re-posting under the same id updates it without
        // alerting again.
        builder.setAutoCancel(true);
        builder.setOnlyAlertOnce(true);

        return builder;
    }

    /**
     * Determinate progress against a fixed maximum of 100, so progress is a percentage: 40 fills
     * the bar to 40%.
     */
    public NotificationCompat.Builder getUploadChannelNotification(String message, int progress) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(),
                UPLOAD_CHANNEL);
        builder.setContentTitle(message);

        builder.setProgress(100, progress, false);
        builder.setSmallIcon(getSmallIcon());
        builder.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
        builder.setAutoCancel(true);
        builder.setOnlyAlertOnce(true);

        return builder;
    }

    /**
     * Title-only reminder on the daily reminder channel, with no body text or content intent.
     */
    public NotificationCompat.Builder getDailyReminderNotificationBuilder(String message) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(),
                DAILY_REMINDER_CHANNEL);
        builder.setContentTitle(message);
        builder.setSmallIcon(getSmallIcon());
        builder.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
        builder.setAutoCancel(true);
        builder.setOnlyAlertOnce(true);

        return builder;
    }

    /**
     * Upload channel variant with text and a tap intent instead of a progress bar; posted under
     * the same id as a progress notification it replaces that one.
     */
    public NotificationCompat.Builder getUploadChannelNotification(String title,
                                                                   String body,
                                                                   PendingIntent intent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(),
                UPLOAD_CHANNEL);
        builder.setContentTitle(title);
        builder.setContentText(body);
        builder.setContentIntent(intent);
        builder.setSmallIcon(getSmallIcon());
        builder.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
        builder.setAutoCancel(true);
        builder.setOnlyAlertOnce(true);

        return builder;
    }

    /**
     * A null builder is ignored; the notification is built here, and reusing an id replaces the
     * one already shown under it.
     */
    public void notify(int id, NotificationCompat.Builder notification) {
        if (notification != null) getManager().notify(id, notification.build());
    }

    /**
     * Acts only when the list is null or empty, then cancels the one notification posted with the
     * Push type's ordinal as id; a non-empty list changes nothing.
     */
    public void clearNotifications(ArrayList<Notification> notifications) {
        if (notifications == null || notifications.size() == 0) {
            EventLog.i("NotificationHelper", "User cleared all notifications");
            getManager().cancel(NotificationType.Push.ordinal());
        }
    }

    private NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    /**
     * Single place for the status-bar icon shared by every builder.
     */
    private int getSmallIcon() {
        return R.drawable.ic_stat_notify_logo;
    }

}
