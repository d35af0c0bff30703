/*
 * Drives one moment's screen, opened from the feed, against the backend. Each test seeds photo
 * moments over the API, logs the owner in, acts through the moment's views and popup menu, and
 * reads the entry back to see the change. Each menu action needs a fresh click on the menu button
 * first, because the item is triggered by id on the latest shadow popup menu. The reorder test
 * opens a day, drags a row in the sort sheet's list and checks the saved sortOrder values.
 */
package com.melmelin.daymoment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melmelin.AppDriver;
import com.melmelin.MomentSteps;
import com.melmelin.MoreSteps;
import com.melmelin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Jobs N14-N18: the moment opened from the feed shows its caption; a comment and a love on it reach the backend; its
 * owner pins it as the day's photo and deletes it; the owner reorders the day's moments.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentTest {
    @Test
    public void commentAndLoveReachTheBackend() throws Exception {
        MomentSteps.User u = MomentSteps.user();
        // The returned entry JSON supplies the id used to build the entry's path for the read
        // back.
        JsonObject e = MomentSteps.photo(u, "Birthday cake", 2026, 11, 20);
        Activity main = MomentSteps.loggedIn(u);
        View moment = MomentSteps.openMoment(main, "Birthday cake");
        assertEquals("Birthday cake", ((TextView) moment.findViewById(R.id.day_moment_caption)).getText().toString());
        assertFalse("the reply banner shows", moment.findViewById(R.id.comment_reply_text).isShown());
        ((EditText) moment.findViewById(R.id.day_moment_comment_text)).setText("So sweet");
        AppDriver.settle(300);
        moment.findViewById(R.id.day_moment_post).performClick();
        // The comment and the love are both sent before a single wait, so both requests may be in
        // flight together.
        moment.findViewById(R.id.day_moment_like).performClick();
        AppDriver.settle(3_000);
        JsonObject back = MomentSteps.get(u, "journals/" + u.journalId + "/entries/" + e.get("id").getAsLong()).getAsJsonObject("entry");
        assertEquals("So sweet", back.getAsJsonArray("comments").get(0).getAsJsonObject().get("details").getAsString());
        // One emotion shows the single love press was sent once.
        assertEquals(1, back.getAsJsonArray("emotions").size());
        RecyclerView comments = null;
        // Polls for up to 10 seconds, fetching the shown moment again each time in case the screen
        // replaced its view.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; AppDriver.settle(250)) {
            moment = MomentSteps.shownMoment(main);
            comments = moment.findViewById(R.id.day_moment_comment_recycler);
            if (comments.getAdapter().getItemCount() > 0) break;
        }
        // A RecyclerView creates row views only once it is laid out, so the list is laid out
        // before its first child is read.
        MomentSteps.layOut(comments, moment);
        // The comment's author name must be the logged-in owner's.
        assertEquals("Ann", ((TextView) comments.getChildAt(0).findViewById(R.id.day_moment_post_username)).getText().toString());
    }

    @Test
    public void ownerPinsThenDeletesTheMoment() throws Exception {
        MomentSteps.User u = MomentSteps.user();
        JsonObject e = MomentSteps.photo(u, "Snow day", 2026, 12, 2);
        Activity main = MomentSteps.loggedIn(u);
        View moment = MomentSteps.openMoment(main, "Snow day");
        String path = "journals/" + u.journalId + "/entries/" + e.get("id").getAsLong();
        moment.findViewById(R.id.day_moment_menu).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.day_moment_menu_pin_memory, 0);
        AppDriver.settle(2_000);
        // A non-null pinnedTimestamp on the entry marks the pin.
        assertFalse(MomentSteps.get(u, path).getAsJsonObject("entry").get("pinnedTimestamp").isJsonNull());
        // the share of a photo moment carries the picture; a download is named with the picture's extension
        MoreSteps.drainStarted(main);
        moment.findViewById(R.id.day_moment_menu).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.day_moment_menu_share_memory, 0);
        Intent chooser = AppDriver.nextStarted(main, 10_000);
        assertNotNull("no share started", chooser);
        // The chooser wraps the share intent in EXTRA_INTENT, and that intent's EXTRA_STREAM must
        // be set.
        assertNotNull(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
        moment.findViewById(R.id.day_moment_menu).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.day_moment_menu_download_memory, 0);
        AppDriver.settle(1_000);
        ShadowDownloadManager downloads = Shadows.shadowOf(main.getSystemService(DownloadManager.class));
        // The download title joins the fixed prefix, the entry id and .png, e.g. an id of 7 gives
        // melmelin_photo7.png.
        assertEquals("melmelin_photo" + e.get("id").getAsLong() + ".png",
                Shadows.shadowOf(downloads.getRequest(0)).getTitle().toString());
        moment.findViewById(R.id.day_moment_menu).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.day_moment_menu_delete_memory, 0);
        AppDriver.settle(500);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(2_000);
        assertEquals(0, MomentSteps.entries(u).size());
    }

    @Test
    public void ownerReordersTheDaysMoments() throws Exception {
        MomentSteps.User u = MomentSteps.user();
        // Day 5 of the current month exists every month, so all three moments fall on one valid
        // day.
        LocalDate day = LocalDate.now().withDayOfMonth(5);
        for (String caption : new String[]{"One", "Two", "Three"}) {
            MomentSteps.photo(u, caption, day.getYear(), day.getMonthValue(), day.getDayOfMonth());
        }
        Activity main = MomentSteps.loggedIn(u);
        MomentSteps.openDay(main, day);
        MomentSteps.dialog(main).findViewById(R.id.sort_moment_button).performClick();
        AppDriver.settle(2_000);
        View sheet = MomentSteps.dialog(main);
        RecyclerView list = sheet.findViewById(R.id.sort_moment_rv);
        MomentSteps.awaitItems(list, 3);
        MomentSteps.layOut(list, sheet);
        // "Three" is dragged by its handle above "Two"; the list's ItemTouchHelper reports the step to its callback.
        MomentSteps.drag(list, 2, 1);
        sheet.findViewById(R.id.sort_moment_confirm).performClick();
        AppDriver.settle(3_000);

        List<JsonObject> moments = new ArrayList<>();
        for (JsonElement e : MomentSteps.entries(u)) moments.add(e.getAsJsonObject());
        // Entries are ordered by their stored sortOrder, not by API order; moving position 2 to 1
        // turns One, Two, Three into One, Three, Two.
        moments.sort(Comparator.comparingLong(e -> e.get("sortOrder").getAsLong()));
        List<String> captions = new ArrayList<>();
        for (JsonObject e : moments) captions.add(e.get("caption").getAsString());
        assertEquals(List.of("One", "Three", "Two"), captions);
    }
}
