package com.melmelin.familyandfriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melmelin.AppDriver;
import com.melmelin.JournalSteps;
import com.melmelin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Jobs N29 (family and friends list), N30 (invite a follower by hand), N31 (manage an invitee: access, remove). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class FamilyTest {
    @Test
    public void invitationIsSentOnlyWithAValidEmail() throws Exception {
        String email = AppDriver.account("pw");
        Activity main = familyAndFriends(email);
        JournalSteps.top(main).findViewById(R.id.faf_inv_manual_tv).performClick();
        AppDriver.settle(1_500);
        View sheet = JournalSteps.top(main);
        ((TextView) sheet.findViewById(R.id.im_first_name_tie)).setText("Gran");
        ((TextView) sheet.findViewById(R.id.im_last_name_tie)).setText("Ma");
        AutoCompleteTextView relation = sheet.findViewById(R.id.im_relation_act);
        relation.setText((CharSequence) relation.getAdapter().getItem(4), false); // the list's aunt
        ((TextView) sheet.findViewById(R.id.im_email_tie)).setText("gran-at-example.com");
        sheet.findViewById(R.id.im_confirm_iv).performClick();
        AppDriver.settle(1_500);
        assertEquals("Invalid email address!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, invitees(email).size());

        ((TextView) sheet.findViewById(R.id.im_email_tie)).setText("gran@example.com");
        AppDriver.settle(700);
        sheet.findViewById(R.id.im_confirm_iv).performClick();
        AppDriver.settle(4_000);
        JsonArray invitees = invitees(email);
        assertEquals(1, invitees.size());
        assertEquals("gran@example.com", invitees.get(0).getAsJsonObject().get("emailAddress").getAsString());
        assertEquals("AUNTIE", invitees.get(0).getAsJsonObject().getAsJsonObject("relationship").get("name").getAsString());
        assertTrue(AppDriver.texts(JournalSteps.top(main)).contains("Gran Ma"));
    }

    @Test
    public void inviteeGetsFullAccessThenIsRemoved() throws Exception {
        String email = AppDriver.account("pw");
        JournalSteps.api(email, "pw", "POST", "journals/" + journalId(email) + "/invites",
                "{\"emailAddress\":\"gran@example.com\",\"firstName\":\"Gran\",\"lastName\":\"Ma\",\"relationship\":\"GRANDMOTHER\"}");
        Activity main = familyAndFriends(email);
        JournalSteps.click(JournalSteps.top(main), "Gran Ma");
        View details = JournalSteps.top(main);
        ((CompoundButton) details.findViewById(R.id.ef_full_access_ms)).setChecked(true);
        details.findViewById(R.id.ef_confirm_iv).performClick();
        AppDriver.settle(3_000);
        JsonObject invitee = invitees(email).get(0).getAsJsonObject();
        assertTrue(invitee.get("coOwner").getAsBoolean());
        assertTrue(invitee.get("addEntries").getAsBoolean());

        JournalSteps.click(JournalSteps.top(main), "Gran Ma");
        JournalSteps.top(main).findViewById(R.id.ef_remove_tv).performClick();
        AppDriver.settle(1_000);
        JournalSteps.confirm();
        assertEquals(0, invitees(email).size());
    }

    private static Activity familyAndFriends(String email) throws Exception {
        Activity main = JournalSteps.loggedIn(email, "pw");
        JournalSteps.tab(main, R.id.more);
        JournalSteps.click(JournalSteps.top(main), "Ann's Journal");
        JournalSteps.click(JournalSteps.top(main), "Family & Friends");
        AppDriver.settle(1_500);
        return main;
    }

    private static long journalId(String email) throws Exception {
        return JournalSteps.api(email, "pw", "GET", "journals", null)
                .getAsJsonArray("journals").get(0).getAsJsonObject().get("id").getAsLong();
    }

    private static JsonArray invitees(String email) throws Exception {
        return JournalSteps.api(email, "pw", "GET", "journals/" + journalId(email) + "/invites", null).getAsJsonArray("invitees");
    }
}
