/*
 * Each test builds a journal through direct backend calls, logs in, changes server data with the
 * owner's or a follower's token, then calls push() before reading the Activity tab or the Family &
 * Friends screen again. push() rewinds lastSync in the app's sync table and hands a RemoteMessage
 * to a new FirebaseMessagingService, so checks after it see what that sync stored. The token test
 * gives the service a fresh token before log-in, then deletes that device on the server.
 */
package com.melmelin.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.melmelin.AppDriver;
import com.melmelin.JournalSteps;
import com.melmelin.MomentSteps;
import com.melmelin.R;
import com.melmelin.common.analytics.firebase.FirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Job N44: a push message shows its notification and starts the background sync (journals, children, followers, then
 * the GraphQL forward entry sync), which brings what changed on the server since the last sync into the app's screens:
 * new and deleted moments, and renamed children and followers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class SyncTest {
    /**
     * Sent as the push's alert and looked for among the posted notifications, so both uses share
     * this one string.
     */
    private static final String PUSHED = "New moments in your journal";

    @Test
    public void aPushIsShownAndBringsAMomentAFollowerAddedAfterTheStartToTheActivityTab() throws Exception {
        MomentSteps.User owner = MomentSteps.user();
        AppDriver.call("POST", entries(owner), owner.token, "{\"caption\":\"Beach day\"}");
        String bo = MomentSteps.follower(owner, "Bo");
        Activity main = MomentSteps.loggedIn(owner);
        JournalSteps.tab(main, R.id.activity);

        // Bo's moment is posted with his own token after the tab is open, so a later sync has to
        // bring it in.
        AppDriver.call("POST", entries(owner), bo, "{\"caption\":\"Sandcastle\"}");
        AppDriver.settle(1_000);
        // Checked before the push, so the later match cannot come from the screen's own loading.
        assertNull(AppDriver.find(main.getWindow().getDecorView(), "Bo added a new quote"));
        push();
        assertNotNull(AppDriver.texts(main).toString(), MomentSteps.await(main, "Bo added a new quote", 20_000));
        List<String> told = new ArrayList<>();
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Robolectric's notification manager shadow keeps the posted notifications; each one's
        // EXTRA_TEXT is gathered, with String.valueOf turning a missing text into "null".
        for (Notification n : Shadows.shadowOf(notifications).getAllNotifications()) {
            told.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
        assertTrue(told.toString(), told.contains(PUSHED));
    }

    @Test
    public void aRenamedFollowerAndChildChangeAfterASync() throws Exception {
        MomentSteps.User owner = MomentSteps.user();
        AppDriver.call("POST", entries(owner), owner.token, "{\"caption\":\"Beach day\"}");
        long mia = child(owner, "Mia");
        String cy = MomentSteps.follower(owner, "Cy");
        Activity main = MomentSteps.loggedIn(owner);
        List<String> before = familyAndFriends(main);
        assertTrue(before.toString(), before.containsAll(List.of("Cy Lee", "Share Mia's moments with the people who love them")));

        // Cy renames himself through users/me with his own token, and the owner renames the child
        // by its id; push() follows so the sync can bring both names in.
        AppDriver.call("POST", "users/me", cy, "{\"firstName\":\"Cyril\"}");
        AppDriver.call("POST", "children/" + mia, owner.token, "{\"firstName\":\"Mila\"}");
        push();
        List<String> after = familyAndFriends(main);
        assertTrue(after.toString(), after.containsAll(List.of("Cyril Lee", "Share Mila's moments with the people who love them")));
        // The old name must be gone, so the renamed follower replaces the row rather than
        // appearing beside it.
        assertFalse(after.toString(), after.contains("Cy Lee"));
    }

    @Test
    public void aMomentDeletedOnTheServerLeavesTheAppAfterASync() throws Exception {
        MomentSteps.User owner = MomentSteps.user();
        AppDriver.call("POST", entries(owner), owner.token, "{\"caption\":\"Beach day\"}");
        String bo = MomentSteps.follower(owner, "Bo");
        AppDriver.call("POST", entries(owner), bo, "{\"caption\":\"Shells\"}");
        // The reply's entry.id is kept so this moment can be deleted after log-in.
        long sandcastle = AppDriver.call("POST", entries(owner), bo, "{\"caption\":\"Sandcastle\"}")
                .getAsJsonObject().getAsJsonObject("entry").get("id").getAsLong();
        Activity main = MomentSteps.loggedIn(owner);
        JournalSteps.tab(main, R.id.activity);
        assertNotNull(AppDriver.texts(main).toString(), MomentSteps.await(main, "Bo added a new quote", 15_000));
        // Bo's two moments, Shells and Sandcastle, each show as one such line.
        assertEquals(2, Collections.frequency(AppDriver.texts(main), "Bo added a new quote"));

        // Bo, the moment's author, deletes it with his own token.
        AppDriver.call("DELETE", entries(owner) + "/" + sandcastle, bo, null);
        push();
        JournalSteps.tab(main, R.id.activity);
        // Of the two lines only the one for Shells remains: the count drops from 2 to 1.
        assertEquals(AppDriver.texts(main).toString(), 1, Collections.frequency(AppDriver.texts(main), "Bo added a new quote"));
    }

    @Test
    public void theDevicesPushTokenReachesTheServerAtLogIn() throws Exception {
        MomentSteps.User u = MomentSteps.user();
        // The nanoTime suffix gives each run its own token, so the device delete below matches
        // only this one.
        String token = "fcm-" + System.nanoTime();
        Robolectric.buildService(FirebaseMessagingService.class).create().get().onNewToken(token);
        AppDriver.settle(500);
        MomentSteps.loggedIn(u);
        // the stand-in removes a device only for the user it is registered to
        AppDriver.call("DELETE", "devices/" + token, u.token, null);
    }

    /**
     * A push message as FCM hands it to the app's messaging service. The background sync skips a journal synced in the
     * last five minutes, so the journals' last sync is first set back ten minutes, as if the push came later.
     */
    private static void push() throws InterruptedException {
        String db = RuntimeEnvironment.getApplication().getDatabasePath("melmelin-database").getPath();
        try (SQLiteDatabase sync = SQLiteDatabase.openDatabase(db, null, SQLiteDatabase.OPEN_READWRITE)) {
            // Every sync row gets now minus 10 × 60,000 ms; with now at 5,000,000 that stores
            // 4,400,000.
            sync.execSQL("UPDATE sync SET lastSync = ?", new Object[] {System.currentTimeMillis() - 10 * 60_000L});
        }
        Bundle data = new Bundle();
        // The alert key carries PUSHED, which the first test later finds as a notification's text.
        data.putString("alert", PUSHED);
        // A new service instance is built and created for each push, and the RemoteMessage is
        // built straight from the Bundle.
        Robolectric.buildService(FirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        AppDriver.settle(6_000);
    }

    private static String entries(MomentSteps.User u) {
        return "journals/" + u.journalId + "/entries";
    }

    private static long child(MomentSteps.User owner, String firstName) throws Exception {
        // The body is built by concatenation: journal 7 and Mia give
        // {"journalId":7,"firstName":"Mia"}; the new child's id is read from child.id in the
        // reply.
        return AppDriver.call("POST", "children", owner.token, "{\"journalId\":" + owner.journalId + ",\"firstName\":\"" + firstName + "\"}")
                .getAsJsonObject().getAsJsonObject("child").get("id").getAsLong();
    }
    /** The texts of the journal's Family & Friends screen, opened from the More tab. */
    private static List<String> familyAndFriends(Activity main) throws InterruptedException {
        JournalSteps.tab(main, R.id.more);
        JournalSteps.click(JournalSteps.top(main), "Ann's Journal");
        JournalSteps.click(JournalSteps.top(main), "Family & Friends");
        AppDriver.settle(1_500);
        // Texts are read while Family & Friends is on top, before leaving it.
        List<String> texts = AppDriver.texts(JournalSteps.top(main));
        // Two back presses leave Family & Friends and then the journal screen, so a later call
        // starts again from the tabs.
        main.onBackPressed();
        AppDriver.settle(500);
        main.onBackPressed();
        AppDriver.settle(500);
        return texts;
    }
}
