package com.melmelin.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;

import com.melmelin.AppDriver;
import com.melmelin.JournalSteps;
import com.melmelin.R;
import com.melmelin.activity.MainActivity;
import com.melmelin.db.AppDB;
import com.melmelin.global.Application;
import com.melmelin.models.Entry;
import com.melmelin.workers.UploadEntriesForegroundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** The older layer's screens where the running program reaches them. */
@RunWith(RobolectricTestRunner.class)
public class OldLayerTest {
    private static final String PW = "secret1";

    /** A refused upload's notification opens the upload queue (activity.SettingsActivity over activity.MainActivity); a waiting moment is removed there. */
    @Test
    public void failedUploadNotificationOpensTheUploadQueue() throws Exception {
        String other = AppDriver.account(PW);
        long journal = JournalSteps.api(other, PW, "POST", "journals", "{\"title\":\"Theirs\"}")
                .getAsJsonObject("journal").get("id").getAsLong();
        AppDriver.loggedIn(AppDriver.account(PW), PW);
        AppDB db = Application.appDB;
        db.addUploadEntry(note(journal, "Not mine"));
        upload();

        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification failed = Shadows.shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("1 failed to upload", String.valueOf(failed.extras.getCharSequence(Notification.EXTRA_TITLE)));
        Intent[] stack = Shadows.shadowOf(failed.contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), stack[0].getComponent().getClassName());

        db.addUploadEntry(note(journal, "Still waiting"));
        Activity queue = AppDriver.start(stack[1]);
        AppDriver.settle(1_000);
        assertTrue(AppDriver.texts(queue).contains("Still waiting"));
        queue.findViewById(R.id.uploadQueueItem_cancel_imageView).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(500);
        assertEquals(0, db.getUploadEntryCount());
    }

    private static Entry note(long journalId, String caption) {
        Entry e = new Entry();
        e.journalId = journalId;
        e.type = "TEXT";
        e.caption = caption;
        e.year = 2024;
        e.month = 4;
        e.day = 12;
        return e;
    }

    /** Runs the upload service's work as JobIntentService does, on a background thread. */
    private static void upload() throws Exception {
        UploadEntriesForegroundService service = Robolectric.buildService(UploadEntriesForegroundService.class).create().get();
        Method work = UploadEntriesForegroundService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        ExecutorService thread = Executors.newSingleThreadExecutor();
        try {
            thread.submit(() -> work.invoke(service, new Intent())).get(60, TimeUnit.SECONDS);
        } finally {
            thread.shutdownNow();
        }
        AppDriver.settle(500);
    }
}
