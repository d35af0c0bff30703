package com.melmelin.daymoment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melmelin.AppDriver;
import com.melmelin.MomentSteps;
import com.melmelin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs N14-N16: the moment opened from the feed shows its caption; a comment and a love on it reach the backend. */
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
}
