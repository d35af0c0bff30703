/*
 * Checks the main screen's activity tab against a live backend, with a follower's actions created
 * over the API using the follower's token. Each test seeds its data first, then logs the owner in
 * and switches to the tab. Rows arrive asynchronously, so expected text is awaited or polled with
 * time limits rather than read once. Two tests pick an option in the filter sheet, close it with a
 * back press and check which rows remain. The last test seeds a moment dated in the previous month
 * and follows its review's button to the last-month screen.
 */
package com.melmelin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelin.AppDriver;
import com.melmelin.JournalSteps;
import com.melmelin.MomentSteps;
import com.melmelin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;

/**
 * Job N23: what another follower does in the journal (a comment, a love, a new moment) shows in the activity tab; a filter
 * narrows it; a month with moments gets its review, which opens that month.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class ActivityTest {
    @Test
    public void aFollowersCommentLoveAndMomentShowAndTheMomentsOnlyFilterKeepsTheMoment() throws Exception {
        MomentSteps.User owner = MomentSteps.user();
        String bo = MomentSteps.follower(owner, "Bo");
        String entries = "journals/" + owner.journalId + "/entries";
        // The follower posts the moment, so all three expected rows are the follower's actions;
        // the entry id is read back to address the comment and emotion calls.
        long entryId = AppDriver.call("POST", entries, bo, "{\"caption\":\"Sandcastle\"}")
                .getAsJsonObject().getAsJsonObject("entry").get("id").getAsLong();
        AppDriver.call("POST", entries + "/" + entryId + "/comments", bo, "{\"details\":\"So sweet\"}");
        AppDriver.call("POST", entries + "/" + entryId + "/emotions", bo, "{\"type\":\"LOVE\"}");

        Activity main = MomentSteps.loggedIn(owner);
        JournalSteps.tab(main, R.id.activity);
        // Row texts are matched in full, including the curly quotes around the comment.
        String comment = "Bo commented on Bo's memory: “So sweet”";
        String love = "Bo loved Bo's memory";
        String moment = "Bo added a new quote";
        for (String shown : new String[] {comment, love, moment}) {
            // Each text gets up to 15 seconds; the failure message lists every text on screen to
            // show what appeared instead.
            assertNotNull(shown + " is not shown: " + AppDriver.texts(main), MomentSteps.await(main, shown, 15_000));
        }
        assertNull("a follower's row shows the month review's button", AppDriver.find(main.getWindow().getDecorView(), "Check it out"));

        ((Toolbar) main.findViewById(R.id.activity_toolbar)).getMenu().performIdentifierAction(R.id.activity_filters, 0);
        AppDriver.settle(1_500);
        View sheet = JournalSteps.top(main);
        assertEquals(R.id.activity_filters, AppDriver.nav(main).getCurrentDestination().getId());
        JournalSteps.click(sheet, "Moments only");
        // After the choice, the sheet is dismissed with a back press on the latest dialog, which
        // must return navigation to the activity destination.
        ShadowDialog.getLatestDialog().onBackPressed();
        AppDriver.settle(3_000);
        assertEquals(R.id.activity, AppDriver.nav(main).getCurrentDestination().getId());
        // The moment row must come back under the new filter, while the comment and love rows must
        // be gone.
        assertNotNull(AppDriver.texts(main).toString(), MomentSteps.await(main, moment, 10_000));
        assertNull(AppDriver.find(main.getWindow().getDecorView(), comment));
        assertNull(AppDriver.find(main.getWindow().getDecorView(), love));
    }

    @Test
    public void theNoneFilterEmptiesTheListOfItsOldRows() throws Exception {
        MomentSteps.User owner = MomentSteps.user();
        String bo = MomentSteps.follower(owner, "Bo");
        AppDriver.call("POST", "journals/" + owner.journalId + "/entries", bo, "{\"caption\":\"Sandcastle\"}");

        Activity main = MomentSteps.loggedIn(owner);
        JournalSteps.tab(main, R.id.activity);
        String moment = "Bo added a new quote";
        assertNotNull(AppDriver.texts(main).toString(), MomentSteps.await(main, moment, 15_000));

        ((Toolbar) main.findViewById(R.id.activity_toolbar)).getMenu().performIdentifierAction(R.id.activity_filters, 0);
        AppDriver.settle(1_500);
        JournalSteps.click(JournalSteps.top(main), "None");
        ShadowDialog.getLatestDialog().onBackPressed();
        AppDriver.settle(3_000);
        assertEquals(R.id.activity, AppDriver.nav(main).getCurrentDestination().getId());
        // Polls every 250 ms for up to 10 seconds until the moment row disappears; the loop body
        // is empty, with the check in the condition and the wait in the update.
        for (long end = System.currentTimeMillis() + 10_000; AppDriver.find(main.getWindow().getDecorView(), moment) != null
                && System.currentTimeMillis() < end; AppDriver.settle(250)) { }
        assertNull("an old row stays: " + AppDriver.texts(main), AppDriver.find(main.getWindow().getDecorView(), moment));
        // The adapter count is checked too, so rows that are merely off screen would still fail
        // the test.
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.activity_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void aLoveByAFollowerWhoLeftCountsNoNegativeOthers() throws Exception {
        MomentSteps.User owner = MomentSteps.user();
        String bo = MomentSteps.follower(owner, "Bo");
        String entries = "journals/" + owner.journalId + "/entries";
        // The owner posts the moment; the follower then loves it and stops following the journal
        // with a DELETE on followings.
        long entryId = AppDriver.call("POST", entries, owner.token, "{\"caption\":\"Kite\"}")
                .getAsJsonObject().getAsJsonObject("entry").get("id").getAsLong();
        AppDriver.call("POST", entries + "/" + entryId + "/emotions", bo, "{\"type\":\"LOVE\"}");
        AppDriver.call("DELETE", "followings/" + owner.journalId, bo, null);

        Activity main = MomentSteps.loggedIn(owner);
        JournalSteps.tab(main, R.id.activity);
        String love = null;
        // Any row ending in the love text matches, whatever name or count comes before it.
        for (long end = System.currentTimeMillis() + 15_000; love == null && System.currentTimeMillis() < end; AppDriver.settle(250)) {
            love = AppDriver.texts(main).stream().filter(t -> t.endsWith("loved Ann's memory")).findFirst().orElse(null);
        }
        assertNotNull("no love is shown: " + AppDriver.texts(main), love);
        // The row may mention others, but never a count of minus one.
        assertFalse(love, love.contains("-1 others"));
    }

    @Test
    public void aMonthWithMomentsGetsItsReviewThatOpensTheMonth() throws Exception {
        MomentSteps.User u = MomentSteps.user();
        // The moment is dated one month before today, so the review names that month; day 3 exists
        // in every month.
        LocalDate last = LocalDate.now().minusMonths(1);
        MomentSteps.entry(u, "Pumpkins", last.getYear(), last.getMonthValue(), 3);
        Activity main = MomentSteps.loggedIn(u);
        JournalSteps.tab(main, R.id.activity);
        // The English full month name is built the same way the expected title is, e.g. a run in
        // March looks for February.
        String month = last.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
        View review = MomentSteps.await(main, "Your " + month + " in review", 15_000);
        assertNotNull(AppDriver.texts(main).toString(), review);
        assertNull("the review shows sample text", AppDriver.find(main.getWindow().getDecorView(), "Journal name"));
        JournalSteps.click(main.getWindow().getDecorView(), "Check it out");
        AppDriver.settle(2_000);
        // Check it out must land on the last_month destination, whose label begins with the
        // month's name and a space.
        assertEquals(R.id.last_month, AppDriver.nav(main).getCurrentDestination().getId());
        String label = ((TextView) JournalSteps.top(main).findViewById(R.id.lm_month_label_tv)).getText().toString();
        assertTrue(label, label.startsWith(month + " "));
    }
}
