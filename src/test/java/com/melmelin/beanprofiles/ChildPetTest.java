/*
 * Exercises the child and pet sheets opened from a journal's settings. The UI fills in names and
 * presses next, and each result is read back over the backend API as the same account. Edits reach
 * the sheets by navigating to their destinations with journalId and childId or petId arguments
 * taken from API replies. The settings helper logs in, opens the More tab and picks the journal's
 * row. The pet tests also check that an emptied name disables saving, that saving closes the
 * sheet, and that saving without changes keeps the stored name.
 */
package com.melmelin.beanprofiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melmelin.AppDriver;
import com.melmelin.JournalSteps;
import com.melmelin.MoreSteps;
import com.melmelin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs N26 (add and edit a child) and N27 (add a pet), from the journal's settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class ChildPetTest {
    @Test
    public void childIsAddedThenRenamed() throws Exception {
        // Each test makes a fresh account, so the lists start empty and a count of one shows a
        // single save.
        String email = AppDriver.account("pw");
        Activity main = settings(email);
        JournalSteps.click(JournalSteps.top(main), "Add child");
        View sheet = JournalSteps.top(main);
        ((EditText) sheet.findViewById(R.id.child_first_name_input)).setText("Mia");
        // The settle after setText lets the sheet react to the text change before next is pressed.
        AppDriver.settle(1_000);
        sheet.findViewById(R.id.next_button).performClick();
        AppDriver.settle(3_000);
        JsonArray children = JournalSteps.api(email, "pw", "GET", "children/mine", null).getAsJsonArray("children");
        assertEquals(1, children.size());
        JsonObject mia = children.get(0).getAsJsonObject();
        assertEquals("Mia", mia.get("firstName").getAsString());

        // The back press leaves the add flow before the edit destination is opened.
        main.onBackPressed();
        AppDriver.settle(1_000);
        Bundle args = new Bundle();
        // The child's journalId and id come from the API reply, so the edit sheet is opened for
        // the saved record.
        args.putLong("journalId", mia.get("journalId").getAsLong());
        args.putLong("childId", mia.get("id").getAsLong());
        JournalSteps.navigate(main, R.id.child, args);
        AppDriver.settle(1_500);
        sheet = JournalSteps.top(main);
        ((EditText) sheet.findViewById(R.id.child_first_name_input)).setText("Mila");
        AppDriver.settle(1_000);
        sheet.findViewById(R.id.next_button).performClick();
        AppDriver.settle(3_000);
        // The rename is read back by the child's id, so it shows the same record changed rather
        // than a second one added.
        assertEquals("Mila", JournalSteps.api(email, "pw", "GET", "children/" + mia.get("id").getAsLong(), null)
                .getAsJsonObject("child").get("firstName").getAsString());
    }

    @Test
    public void petNeedsANameThenIsAdded() throws Exception {
        String email = AppDriver.account("pw");
        Activity main = settings(email);
        JournalSteps.click(JournalSteps.top(main), "Add pet");
        View sheet = JournalSteps.top(main);
        EditText name = sheet.findViewById(R.id.pet_name_input);
        // The name is typed and then cleared, so the disabled button follows a real text change
        // and not the sheet's initial state.
        name.setText("R");
        AppDriver.settle(1_000);
        name.setText("");
        AppDriver.settle(1_000);
        assertFalse("a pet without a name can't be saved", sheet.findViewById(R.id.next_button).isEnabled());
        name.setText("Rex");
        AppDriver.settle(1_000);
        // A species is picked as well as a name before saving.
        sheet.findViewById(R.id.type_dog).performClick();
        AppDriver.settle(500);
        sheet.findViewById(R.id.next_button).performClick();
        AppDriver.settle(3_000);
        // The new account's first journal is the one the settings helper opened, so its id
        // addresses the pets list.
        long journalId = JournalSteps.api(email, "pw", "GET", "journals", null)
                .getAsJsonArray("journals").get(0).getAsJsonObject().get("id").getAsLong();
        JsonArray pets = JournalSteps.api(email, "pw", "GET", "pets/" + journalId, null).getAsJsonArray("pets");
        assertEquals(1, pets.size());
        assertEquals("Rex", pets.get(0).getAsJsonObject().get("name").getAsString());

        Bundle args = new Bundle();
        args.putLong("journalId", journalId);
        args.putLong("petId", pets.get(0).getAsJsonObject().get("id").getAsLong());
        JournalSteps.navigate(main, R.id.pet, args);
        ((EditText) JournalSteps.top(main).findViewById(R.id.pet_name_input)).setText("Rex Junior");
        AppDriver.settle(1_000);
        JournalSteps.top(main).findViewById(R.id.next_button).performClick();
        AppDriver.settle(3_000);
        // After saving, the current screen must no longer be the pet destination.
        assertNotEquals("the sheet closes", R.id.pet, MoreSteps.screen(main));
        JournalSteps.tab(main, R.id.memories);
        // The new name must then appear under the memories tab.
        MoreSteps.find(main, "Rex Junior");
    }

    @Test
    public void petKeepsItsNameWhenSavedUnchanged() throws Exception {
        String email = AppDriver.account("pw");
        long journalId = JournalSteps.api(email, "pw", "GET", "journals", null)
                .getAsJsonArray("journals").get(0).getAsJsonObject().get("id").getAsLong();
        // The pet is created over the API, so the sheet opens on existing data and next is pressed
        // with no edit at all.
        long petId = JournalSteps.api(email, "pw", "POST", "pets/" + journalId, "{\"name\":\"Rex\",\"species\":\"DOG\"}")
                .getAsJsonObject("pet").get("id").getAsLong();
        Activity main = settings(email);
        Bundle args = new Bundle();
        args.putLong("journalId", journalId);
        args.putLong("petId", petId);
        JournalSteps.navigate(main, R.id.pet, args);
        JournalSteps.top(main).findViewById(R.id.next_button).performClick();
        AppDriver.settle(3_000);
        assertNotEquals("the sheet closes", R.id.pet, MoreSteps.screen(main));
        // The stored name must stay as it was, so saving untouched fields must not blank it.
        assertEquals("Rex", JournalSteps.api(email, "pw", "GET", "pets/" + journalId, null)
                .getAsJsonArray("pets").get(0).getAsJsonObject().get("name").getAsString());
    }

    /** Logs in and opens the settings of the user's journal (More tab, the journal's row). */
    private static Activity settings(String email) throws Exception {
        Activity main = JournalSteps.loggedIn(email, "pw");
        JournalSteps.tab(main, R.id.more);
        // The journal's row is found by its label text.
        JournalSteps.click(JournalSteps.top(main), "Ann's Journal");
        return main;
    }
}
