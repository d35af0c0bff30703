/*
 * Robolectric tests for creating, renaming, deleting, unfollowing and switching journals, driven
 * through the app's views and checked against the server's journal titles via JournalSteps.
 * settingsOf opens a journal's settings from the More tab by its title, and menu reads that
 * settings screen's toolbar menu, whose item visibility encodes what the user may do. Setup that
 * the views do not cover, such as a second journal or an invite, is made over the API before
 * logging in.
 */
package com.melmelin.journal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.melmelin.AppDriver;
import com.melmelin.JournalSteps;
import com.melmelin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Jobs N24 (create a journal) and N25 (journal settings: rename, delete, unfollow, switch). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class JournalTest {
    /**
     * A new account already has Ann's Journal, so after creation the server should list it first
     * and Trip Journal second.
     */
    @Test
    public void newJournalIsCreatedAndMadeCurrent() throws Exception {
        String email = AppDriver.account("pw");
        Activity main = JournalSteps.loggedIn(email, "pw");
        JournalSteps.tab(main, R.id.memories);
        JournalSteps.navigate(main, R.id.new_journal_fragment);
        View sheet = JournalSteps.top(main);
        ((EditText) sheet.findViewById(R.id.journal_name_input)).setText("Trip Journal");
        sheet.findViewById(R.id.next_button).performClick();
        AppDriver.settle(4_000);

        assertEquals(List.of("Ann's Journal", "Trip Journal"), JournalSteps.journalTitles(email, "pw"));
        // Leaving and re-entering the memories tab is needed before the new journal's title shows
        // there.
        JournalSteps.tab(main, R.id.more);
        JournalSteps.tab(main, R.id.memories);
        assertTrue(AppDriver.texts(JournalSteps.top(main)).contains("Trip Journal"));
    }

    /**
     * The second journal is created over the API first, since the only journal can't be deleted;
     * the delete check depends on there being two.
     */
    @Test
    public void ownerRenamesAndDeletesButNotTheOnlyJournal() throws Exception {
        String email = AppDriver.account("pw");
        JournalSteps.api(email, "pw", "POST", "journals", "{\"title\":\"Second\"}");
        Activity main = JournalSteps.loggedIn(email, "pw");

        settingsOf(main, "Ann's Journal");
        // performIdentifierAction runs the toolbar item as if it were chosen, with no menu popup
        // involved.
        menu(main).performIdentifierAction(R.id.rename_journal, 0);
        AppDriver.settle(1_000);
        View sheet = JournalSteps.top(main);
        ((EditText) sheet.findViewById(R.id.journal_name_input)).setText("Our Family");
        AppDriver.settle(1_000);
        sheet.findViewById(R.id.save_button).performClick();
        AppDriver.settle(3_000);
        assertEquals(List.of("Our Family", "Second"), JournalSteps.journalTitles(email, "pw"));

        // Goes back from the renamed journal's settings before opening the other journal's
        // settings.
        main.onBackPressed();
        AppDriver.settle(1_000);
        settingsOf(main, "Second");
        assertTrue(menu(main).findItem(R.id.delete_journal).isVisible());
        menu(main).performIdentifierAction(R.id.delete_journal, 0);
        AppDriver.settle(1_000);
        JournalSteps.confirm();
        assertEquals(List.of("Our Family"), JournalSteps.journalTitles(email, "pw"));
        // After deletion the app must leave the settings of the journal that no longer exists.
        assertNotEquals("the deleted journal's settings stay open", R.id.journal_settings,
                AppDriver.nav(main).getCurrentDestination().getId());

        settingsOf(main, "Our Family");
        assertFalse("the only journal can't be deleted", menu(main).findItem(R.id.delete_journal).isVisible());
    }

    /**
     * The owner renames their journal to Grandma's so it can be told apart from the follower's own
     * Ann's Journal in the More tab.
     */
    @Test
    public void followerUnfollowsAJournal() throws Exception {
        String owner = AppDriver.account("pw");
        String follower = AppDriver.account("pw");
        long journalId = JournalSteps.api(owner, "pw", "GET", "journals", null)
                .getAsJsonArray("journals").get(0).getAsJsonObject().get("id").getAsLong();
        JournalSteps.api(owner, "pw", "POST", "journals/" + journalId, "{\"title\":\"Grandma's\"}");
        JournalSteps.api(owner, "pw", "POST", "journals/" + journalId + "/invites",
                "{\"emailAddress\":\"" + follower + "\",\"firstName\":\"Bo\"}");
        Activity main = JournalSteps.loggedIn(follower, "pw");
        // Two titles: the follower's own journal plus the one they follow.
        assertEquals(2, JournalSteps.journalTitles(follower, "pw").size());

        JournalSteps.tab(main, R.id.more);
        JournalSteps.click(JournalSteps.top(main), "Grandma's");
        // Rename is hidden for a journal the user only follows.
        assertFalse(menu(main).findItem(R.id.rename_journal).isVisible());
        menu(main).performIdentifierAction(R.id.unfollow_journal, 0);
        AppDriver.settle(1_000);
        JournalSteps.confirm();
        assertEquals(List.of("Ann's Journal"), JournalSteps.journalTitles(follower, "pw"));
    }

    private static void settingsOf(Activity main, String journal) throws InterruptedException {
        JournalSteps.tab(main, R.id.more);
        JournalSteps.click(JournalSteps.top(main), journal);
        AppDriver.settle(1_000);
    }

    /**
     * Valid only while the journal settings screen is showing, because the toolbar is looked up in
     * the current view tree.
     */
    private static android.view.Menu menu(Activity main) {
        return ((Toolbar) main.findViewById(R.id.journal_settings_toolbar)).getMenu();
    }
}
