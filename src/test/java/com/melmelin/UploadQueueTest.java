package com.melmelin;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.melmelin.db.AppDB;
import com.melmelin.global.Application;
import com.melmelin.models.Entry;
import com.melmelin.workers.UploadEntriesForegroundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** The old layer's upload queue (issue 3): moments queued in AppDB go to the backend through the upload service. */
@RunWith(RobolectricTestRunner.class)
public class UploadQueueTest {
    private static final String PW = "secret1";

    @Test
    public void refusedMomentIsDroppedFromTheQueue() throws Exception {
        String other = AppDriver.account(PW);
        long othersJournal = journal(other, "Theirs");
        AppDriver.loggedIn(AppDriver.account(PW), PW);

        AppDB db = Application.appDB;
        db.addUploadEntry(note(othersJournal, "Not mine"));
        upload();

        assertEquals(0, db.getUploadEntryCount());
        assertEquals(0, JournalSteps.api(other, PW, "GET", "journals/" + othersJournal + "/entries", null)
                .getAsJsonArray("entries").size());
    }

    private static long journal(String email, String title) throws Exception {
        return JournalSteps.api(email, PW, "POST", "journals", "{\"title\":\"" + title + "\"}")
                .getAsJsonObject("journal").get("id").getAsLong();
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

    /** Runs the upload service's work as JobIntentService does, on a background thread (bounded: a failing upload loops). */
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
