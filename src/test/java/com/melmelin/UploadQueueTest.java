/*
 * Runs the app's upload queue against a backend. Each test logs an account in, queues an Entry in
 * the shared Application database and runs one pass of the upload service's work method on a
 * worker thread. It then checks both sides: the queue count in the database, and the journal's
 * entries read back over the API. It also checks the notification the service posts and the
 * intents behind its pending intent. The journal and upload helpers need an account logged in
 * first, and upload reads whatever that database holds at the time.
 */
package com.melmelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonArray;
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

/** The old layer's upload queue: moments queued in AppDB go to the backend through the upload service. */
@RunWith(RobolectricTestRunner.class)
public class UploadQueueTest {
    /**
     * One password serves every account these tests create, so the API reads in the assertions can
     * log in as the same user the app used.
     */
    private static final String PW = "secret1";

    @Test
    public void queuedMomentIsUploadedAndLeavesTheQueue() throws Exception {
        String email = AppDriver.account(PW);
        AppDriver.loggedIn(email, PW);
        // The journal is created over the API, not through the app, so the queued entry points at
        // an id the backend already knows.
        long journalId = journal(email, "Ours");

        AppDB db = Application.appDB;
        db.addUploadEntry(note(journalId, "First steps"));
        // The count is checked before the upload, so the later zero shows the pass removed the
        // entry rather than that it was never queued.
        assertEquals(1, db.getUploadEntryCount());
        upload();

        // The entries array must hold exactly one item with the queued caption, so a doubled
        // upload also fails here.
        JsonArray held = JournalSteps.api(email, PW, "GET", "journals/" + journalId + "/entries", null).getAsJsonArray("entries");
        assertEquals(1, held.size());
        assertEquals("First steps", held.get(0).getAsJsonObject().get("caption").getAsString());
        assertEquals(0, db.getUploadEntryCount());
        assertNull(db.getUploadEntry());
    }

    /**
     * The backend refuses (no right to add to another user's journal): the entry leaves the queue, nothing is added, and
     * the failure's notification opens the upload queue (activity.SettingsActivity over activity.MainActivity), where a
     * waiting moment is removed.
     */
    @Test
    public void refusedMomentIsDroppedFromTheQueueAndItsNotificationOpensTheQueue() throws Exception {
        // The journal belongs to a second account; the user logged in next is a different new
        // account, which gives the backend its reason to refuse.
        String other = AppDriver.account(PW);
        long othersJournal = journal(other, "Theirs");
        AppDriver.loggedIn(AppDriver.account(PW), PW);

        AppDB db = Application.appDB;
        db.addUploadEntry(note(othersJournal, "Not mine"));
        upload();

        assertEquals(0, db.getUploadEntryCount());
        // The owner's own listing stays empty, so the refused entry was not written under that
        // journal.
        assertEquals(0, JournalSteps.api(other, PW, "GET", "journals/" + othersJournal + "/entries", null)
                .getAsJsonArray("entries").size());
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The first notification recorded by the shadow manager is taken as the run's result; its
        // title carries the failure count, one here.
        Notification failed = Shadows.shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("1 failed to upload", String.valueOf(failed.extras.getCharSequence(Notification.EXTRA_TITLE)));
        // The saved intents form a back stack: index 0 must be the main screen, so leaving the
        // queue lands there, and index 1 is started directly to reach the queue screen.
        Intent[] stack = Shadows.shadowOf(failed.contentIntent).getSavedIntents();
        assertEquals(com.melmelin.activity.MainActivity.class.getName(), stack[0].getComponent().getClassName());

        // A new entry is queued after the run, so the queue screen has a row to show and to
        // cancel.
        db.addUploadEntry(note(othersJournal, "Still waiting"));
        Activity queue = AppDriver.start(stack[1]);
        AppDriver.settle(1_000);
        assertTrue(AppDriver.texts(queue).contains("Still waiting"));
        // The cancel icon only asks first; the row goes only after the alert's positive button is
        // pressed.
        queue.findViewById(R.id.uploadQueueItem_cancel_imageView).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(500);
        // Zero here means the confirmed cancel deleted the waiting entry from the database.
        assertEquals(0, db.getUploadEntryCount());
    }

    /** A run without errors: its notification opens the old main screen through an immutable, explicit pending intent. */
    @Test
    public void completedUploadNotificationOpensTheMainScreenImmutably() throws Exception {
        String email = AppDriver.account(PW);
        AppDriver.loggedIn(email, PW);
        // The entry targets the user's own journal, so the run completes without errors.
        Application.appDB.addUploadEntry(note(journal(email, "Ours"), "Done"));
        upload();

        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        PendingIntent done = Shadows.shadowOf(notifications).getAllNotifications().get(0).contentIntent;
        // The pending intent must carry the immutable flag and hold one explicit intent whose
        // component is the main activity.
        assertTrue(Shadows.shadowOf(done).isImmutable());
        assertEquals(com.melmelin.activity.MainActivity.class.getName(), Shadows.shadowOf(done).getSavedIntent().getComponent().getClassName());
    }

    /** The event log (settings route 22) mails the zipped log as a content:// URI of the app's file provider. */
    @Test
    public void eventLogEmailAttachesTheLogAsAContentUri() throws Exception {
        AppDriver.loggedIn(AppDriver.account(PW), PW);
        // The settings activity is started directly with the route extra rather than reached
        // through menus.
        Activity log = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), com.melmelin.activity.SettingsActivity.class).putExtra("route", 22));
        AppDriver.settle(1_000);
        log.findViewById(R.id.email).performClick();
        // The email button starts a chooser that wraps the mail intent in EXTRA_INTENT; the
        // attachment stream's scheme must be content.
        Intent mail = Shadows.shadowOf(log).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) mail.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    /**
     * Posts a journal as the given account and returns the id from the reply's journal object; the
     * title is pasted into the JSON as is, so it must hold no quote or backslash.
     */
    private static long journal(String email, String title) throws Exception {
        return JournalSteps.api(email, PW, "POST", "journals", "{\"title\":\"" + title + "\"}")
                .getAsJsonObject("journal").get("id").getAsLong();
    }

    /**
     * Builds the smallest Entry these tests queue, setting only the journal, a TEXT type, the
     * caption and a fixed date, 12 April 2024.
     */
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

    /** Runs the upload service's work as JobIntentService does, on a background thread (bounded: a failing upload loops). */
    private static void upload() throws Exception {
        // create() runs the service's onCreate, so the service is set up before its work method is
        // called directly.
        UploadEntriesForegroundService service = Robolectric.buildService(UploadEntriesForegroundService.class).create().get();
        // onHandleWork is not public, so it is looked up by reflection and opened with
        // setAccessible before the call.
        Method work = UploadEntriesForegroundService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        ExecutorService thread = Executors.newSingleThreadExecutor();
        try {
            // The 60 second limit turns a hang into a TimeoutException; anything thrown inside the
            // work arrives wrapped in an ExecutionException.
            thread.submit(() -> work.invoke(service, new Intent())).get(60, TimeUnit.SECONDS);
        } finally {
            // shutdownNow interrupts the worker after a timeout, so a looping upload does not keep
            // running past the test.
            thread.shutdownNow();
        }
        AppDriver.settle(500);
    }
}
