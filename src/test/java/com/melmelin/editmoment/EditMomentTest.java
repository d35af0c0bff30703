/*
 * Opens a seeded photo moment from the feed, picks edit from its popup menu and works in the edit
 * sheet that navigation shows. One test saves a new caption and reads the entry back over the API.
 * The other types a caption, stops and restarts the activity, and checks that the text field still
 * holds the typed text.
 */
package com.melmelin.editmoment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melmelin.AppDriver;
import com.melmelin.MomentSteps;
import com.melmelin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

/** Job N19: the moment's menu opens the edit sheet, and the new caption reaches the backend. */
@RunWith(RobolectricTestRunner.class)
public class EditMomentTest {
    @Test
    public void newCaptionReachesTheBackend() throws Exception {
        MomentSteps.User u = MomentSteps.user();
        JsonObject e = MomentSteps.photo(u, "At the lake", 2026, 10, 3);
        Activity main = MomentSteps.loggedIn(u);
        View moment = MomentSteps.openMoment(main, "At the lake");
        moment.findViewById(R.id.day_moment_menu).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.day_moment_menu_edit_memory, 0);
        AppDriver.settle(2_000);
        // Edit must navigate to the edit_moment destination, which the sheet lookup below relies
        // on.
        assertEquals(R.id.edit_moment, AppDriver.nav(main).getCurrentDestination().getId());
        View sheet = MomentSteps.dialog(main);
        EditText caption = sheet.findViewById(R.id.edit_moment_edit_text);
        // The sheet starts from the moment's current caption, so the edit replaces existing text.
        assertEquals("At the lake", caption.getText().toString());
        caption.setText("Swimming at the lake");
        sheet.findViewById(R.id.edit_moment).performClick();
        AppDriver.settle(2_000);
        JsonObject back = MomentSteps.get(u, "journals/" + u.journalId + "/entries/" + e.get("id").getAsLong()).getAsJsonObject("entry");
        assertEquals("Swimming at the lake", back.get("caption").getAsString());
    }

    /** A caption typed in the sheet stays when the user leaves the app and comes back (the activity stops and restarts). */
    @Test
    public void unsavedCaptionSurvivesARestart() throws Exception {
        MomentSteps.User u = MomentSteps.user();
        MomentSteps.photo(u, "At the lake", 2026, 10, 3);
        Activity main = MomentSteps.loggedIn(u);
        View moment = MomentSteps.openMoment(main, "At the lake");
        moment.findViewById(R.id.day_moment_menu).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.day_moment_menu_edit_memory, 0);
        AppDriver.settle(2_000);
        EditText caption = MomentSteps.dialog(main).findViewById(R.id.edit_moment_edit_text);
        assertEquals("At the lake", caption.getText().toString());
        caption.setText("Swimming at the lake");
        // The activity is only paused and stopped, then restarted and resumed, never destroyed, so
        // the caption view taken before the stop is checked again afterward.
        AppDriver.controller(main).pause().stop();
        AppDriver.settle(1_000);
        AppDriver.controller(main).restart().resume();
        AppDriver.settle(2_000);
        assertEquals("Swimming at the lake", caption.getText().toString());
    }
}
