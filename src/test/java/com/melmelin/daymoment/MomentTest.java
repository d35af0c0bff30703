package com.melmelin.daymoment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.melmelin.AppDriver;
import com.melmelin.MomentSteps;
import com.melmelin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * Jobs N14-N17: the moment opened from the feed shows its caption; a comment and a love on it reach the backend; its
 * owner pins it as the day's photo and deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentTest {
    @Test
    public void commentAndLoveReachTheBackend() throws Exception {
        MomentSteps.User u = MomentSteps.user();
        JsonObject e = MomentSteps.photo(u, "Birthday cake", 2026, 11, 20);
        Activity main = MomentSteps.loggedIn(u);
        View moment = MomentSteps.openMoment(main, "Birthday cake");
        assertEquals("Birthday cake", ((TextView) moment.findViewById(R.id.day_moment_caption)).getText().toString());
        ((EditText) moment.findViewById(R.id.day_moment_comment_text)).setText("So sweet");
        AppDriver.settle(300);
        moment.findViewById(R.id.day_moment_post).performClick();
        moment.findViewById(R.id.day_moment_like).performClick();
        AppDriver.settle(3_000);
        JsonObject back = MomentSteps.get(u, "journals/" + u.journalId + "/entries/" + e.get("id").getAsLong()).getAsJsonObject("entry");
        assertEquals("So sweet", back.getAsJsonArray("comments").get(0).getAsJsonObject().get("details").getAsString());
        assertEquals(1, back.getAsJsonArray("emotions").size());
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
        assertFalse(MomentSteps.get(u, path).getAsJsonObject("entry").get("pinnedTimestamp").isJsonNull());
        moment.findViewById(R.id.day_moment_menu).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.day_moment_menu_delete_memory, 0);
        AppDriver.settle(500);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(2_000);
        assertEquals(0, MomentSteps.entries(u).size());
    }
}
