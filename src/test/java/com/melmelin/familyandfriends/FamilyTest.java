/*
 * Robolectric tests that drive a journal's family-and-friends screen through its views and then
 * check the result against the backend's invite list. familyAndFriends logs in and walks from the
 * More tab through the account's journal to this screen, and journalId and invitees read the same
 * account's first journal and its invitees over the API. Each test waits after a click before
 * reading JournalSteps.top again, because the click opens a new sheet or dialog that only then
 * becomes the top view. DeviceContacts is registered under the contacts authority, so the
 * invite-from-contacts screen reads its two fixed people.
 */
package com.melmelin.familyandfriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.search.SearchView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melmelin.AppDriver;
import com.melmelin.JournalSteps;
import com.melmelin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Jobs N29 (family and friends list), N30 (invite a follower by hand or from the address book), N31 (manage an invitee: access, remove). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class FamilyTest {
    /**
     * First an email without an at sign is rejected with a toast and nothing reaches the server;
     * then, on the same sheet, only the email is corrected and the invite goes through.
     */
    @Test
    public void invitationIsSentOnlyWithAValidEmail() throws Exception {
        String email = AppDriver.account("pw");
        Activity main = familyAndFriends(email);
        // Opens the manual invite sheet, which the settle below lets become the top view before
        // its fields are looked up.
        JournalSteps.top(main).findViewById(R.id.faf_inv_manual_tv).performClick();
        AppDriver.settle(1_500);
        View sheet = JournalSteps.top(main);
        ((TextView) sheet.findViewById(R.id.im_first_name_tie)).setText("Gran");
        ((TextView) sheet.findViewById(R.id.im_last_name_tie)).setText("Ma");
        AutoCompleteTextView relation = sheet.findViewById(R.id.im_relation_act);
        // Passing false sets the text without filtering the adapter, so no dropdown opens; item 4
        // is the relation the server later reports as AUNTIE.
        relation.setText((CharSequence) relation.getAdapter().getItem(4), false); // the list's aunt
        ((TextView) sheet.findViewById(R.id.im_email_tie)).setText("gran-at-example.com");
        sheet.findViewById(R.id.im_confirm_iv).performClick();
        AppDriver.settle(1_500);
        assertEquals("Invalid email address!", ShadowToast.getTextOfLatestToast());
        // Zero invitees shows the rejection happened before any request was sent.
        assertEquals(0, invitees(email).size());

        ((TextView) sheet.findViewById(R.id.im_email_tie)).setText("gran@example.com");
        AppDriver.settle(700);
        sheet.findViewById(R.id.im_confirm_iv).performClick();
        // The longer wait covers the invite request and the list reload that the Gran Ma row check
        // below depends on.
        AppDriver.settle(4_000);
        JsonArray invitees = invitees(email);
        assertEquals(1, invitees.size());
        assertEquals("gran@example.com", invitees.get(0).getAsJsonObject().get("emailAddress").getAsString());
        assertEquals("AUNTIE", invitees.get(0).getAsJsonObject().getAsJsonObject("relationship").get("name").getAsString());
        assertTrue(AppDriver.texts(JournalSteps.top(main)).contains("Gran Ma"));
    }

    /**
     * The invite is made over the API before the screen opens, so Gran Ma is already in the list
     * on first load.
     */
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
        // Turning on full access alone is expected to set both coOwner and addEntries on the
        // server.
        JsonObject invitee = invitees(email).get(0).getAsJsonObject();
        assertTrue(invitee.get("coOwner").getAsBoolean());
        assertTrue(invitee.get("addEntries").getAsBoolean());

        // The details sheet is opened again for the removal, since the test looks up Gran Ma in
        // the list once more.
        JournalSteps.click(JournalSteps.top(main), "Gran Ma");
        JournalSteps.top(main).findViewById(R.id.ef_remove_tv).performClick();
        AppDriver.settle(1_000);
        // Removal takes effect only after the confirmation dialog is accepted.
        JournalSteps.confirm();
        assertEquals(0, invitees(email).size());
    }

    /** A contact invited from the address book is announced once; a search typed later does not bring the banner back. */
    @Test
    public void contactInviteBannerIsNotShownAgainBySearch() throws Exception {
        String email = AppDriver.account("pw");
        // The provider and the READ_CONTACTS grant are set up before the screen opens, so the
        // contact list can load the two people.
        Robolectric.buildContentProvider(DeviceContacts.class).create(ContactsContract.AUTHORITY);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity main = familyAndFriends(email);
        JournalSteps.top(main).findViewById(R.id.faf_inv_contact_btn).performClick();
        AppDriver.settle(1_500);
        View contacts = JournalSteps.top(main);
        RecyclerView list = contacts.findViewById(R.id.ic_main_rv);
        // Row 0 is expected to be Gran Ma, as the banner text checked below confirms.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ic_invite_btn).performClick();
        AppDriver.settle(3_000); // the banner shows, then hides after three seconds
        assertTrue(((TextView) contacts.findViewById(R.id.ic_success_msg)).getText().toString().contains("Gran"));
        assertEquals(1, invitees(email).size());
        View banner = contacts.findViewById(R.id.invite_success_container);
        assertEquals(View.GONE, banner.getVisibility());

        ((SearchView) contacts.findViewById(R.id.ic_search_view)).getEditText().setText("Bo");
        RecyclerView results = contacts.findViewById(R.id.ic_result_rv);
        // Polls for up to five seconds, settling 20 ms at a time, until the search results arrive.
        for (long end = System.currentTimeMillis() + 5_000; results.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end; ) {
            AppDriver.settle(20);
        }
        assertEquals(1, results.getAdapter().getItemCount());
        // The banner must stay hidden even though the search rebuilt the results list.
        assertEquals(View.GONE, banner.getVisibility());
    }

    /** The device's address book: two people with an email each. */
    public static class DeviceContacts extends ContentProvider {
        /**
         * Builds a cursor with exactly the caller's projection; RowBuilder.add by column name
         * drops values for columns that were not asked for. With null selectionArgs both people
         * are returned; otherwise only the first argument is used, with percent signs stripped, so
         * an argument of %Bo% becomes Bo and only Bo Lee contains it.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor c = new MatrixCursor(projection);
            String[][] people = {{"Gran Ma", "gran@example.com"}, {"Bo Lee", "bo@example.com"}};
            for (int i = 0; i < people.length; i++) {
                if (selectionArgs != null && !people[i][0].contains(selectionArgs[0].replace("%", ""))) continue;
                MatrixCursor.RowBuilder r = c.newRow();
                r.add(ContactsContract.Data._ID, i + 1).add(ContactsContract.Data.DISPLAY_NAME_PRIMARY, people[i][0])
                        .add(ContactsContract.Data.DATA1, people[i][1]);
            }
            return c;
        }

        /**
         * Returning true lets the provider load; every write method below changes nothing, so the
         * data stays fixed.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }

    /**
     * The journal and screen are reached by clicking their visible titles, so this depends on the
     * account's journal being titled Ann's Journal.
     */
    private static Activity familyAndFriends(String email) throws Exception {
        Activity main = JournalSteps.loggedIn(email, "pw");
        JournalSteps.tab(main, R.id.more);
        JournalSteps.click(JournalSteps.top(main), "Ann's Journal");
        JournalSteps.click(JournalSteps.top(main), "Family & Friends");
        AppDriver.settle(1_500);
        return main;
    }

    /**
     * Uses the first journal in the account's journal list.
     */
    private static long journalId(String email) throws Exception {
        return JournalSteps.api(email, "pw", "GET", "journals", null)
                .getAsJsonArray("journals").get(0).getAsJsonObject().get("id").getAsLong();
    }

    /**
     * Calls journalId again on each use, so every check reads the server's current invite list.
     */
    private static JsonArray invitees(String email) throws Exception {
        return JournalSteps.api(email, "pw", "GET", "journals/" + journalId(email) + "/invites", null).getAsJsonArray("invitees");
    }
}
