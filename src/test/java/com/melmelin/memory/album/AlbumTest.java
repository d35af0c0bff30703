package com.melmelin.memory.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Jobs N11-N13: the albums tab shows the journal's custom albums and its smart and children albums; an album is made and
 * renamed; moments are added to one, reordered and removed, and the album is deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class AlbumTest {
    @Test
    public void albumsTabShowsCustomSmartAndChildrenAlbums() throws Exception {
        MomentSteps.User u = MomentSteps.user();
        long mia = AppDriver.call("POST", "children", u.token, "{\"firstName\":\"Mia\",\"journalId\":" + u.journalId + "}")
                .getAsJsonObject().getAsJsonObject("child").get("id").getAsLong();
        LocalDate today = LocalDate.now();
        long park = MomentSteps.photo(u, "Park", today.getYear(), today.getMonthValue(), today.getDayOfMonth()).get("id").getAsLong();
        api(u, "entries/" + park, "{\"children\":[" + mia + "]}");
        long summer = api(u, "tags", "{\"name\":\"Summer\",\"isPublic\":true}").getAsJsonObject("tag").get("id").getAsLong();
        api(u, "tags/" + summer + "/addEntries", "{\"entryIds\":[" + park + "]}");

        Activity main = MomentSteps.loggedIn(u);
        View window = album(main, "Summer").getRootView();
        // Smart albums: this month's moments, and each child's tagged moments.
        String month = today.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH) + " " + today.getYear();
        List<String> shown = AppDriver.texts(window);
        assertTrue("albums tab shows " + shown, shown.containsAll(List.of(month, "Mia")));
    }

    @Test
    public void albumIsCreatedThenRenamed() throws Exception {
        MomentSteps.User u = MomentSteps.user();
        Activity main = MomentSteps.loggedIn(u);
        RecyclerView custom = list(albumsTab(main), R.id.custom_album_rv);
        custom.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.settle(1_500);
        ((EditText) main.findViewById(R.id.album_name_tie)).setText("Beach");
        main.findViewById(R.id.next_button).performClick();
        AppDriver.settle(3_000);
        assertEquals(List.of("Beach"), albumNames(u));

        // The new, empty album opens the moment picker; closed, the album's own screen shows.
        MomentSteps.dialog(main).findViewById(R.id.close_button).performClick();
        AppDriver.settle(1_500);
        menu(main, R.id.rename);
        ((EditText) main.findViewById(R.id.album_name_tie)).setText("Beach Days");
        main.findViewById(R.id.next_button).performClick();
        AppDriver.settle(3_000);
        assertEquals(List.of("Beach Days"), albumNames(u));
        assertEquals("Beach Days", AppDriver.texts(main.findViewById(R.id.album_title_tv)).get(0));
    }

    /** Back from a new album's screen returns to its form, which stays (it used to open the album and its picker again). */
    @Test
    public void backFromANewAlbumStaysOnItsForm() throws Exception {
        MomentSteps.User u = MomentSteps.user();
        Activity main = MomentSteps.loggedIn(u);
        list(albumsTab(main), R.id.custom_album_rv).findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.settle(1_500);
        ((EditText) main.findViewById(R.id.album_name_tie)).setText("Beach");
        main.findViewById(R.id.next_button).performClick();
        AppDriver.settle(3_000);
        MomentSteps.dialog(main).findViewById(R.id.close_button).performClick();
        AppDriver.settle(1_500);
        main.onBackPressed();
        AppDriver.settle(2_000);
        assertEquals(R.id.add_new_album, AppDriver.nav(main).getCurrentDestination().getId());
    }

    @Test
    public void momentsAreAddedReorderedAndRemovedThenTheAlbumIsDeleted() throws Exception {
        MomentSteps.User u = MomentSteps.user();
        long lake = MomentSteps.photo(u, "Lake", 2026, 11, 2).get("id").getAsLong();
        long hill = MomentSteps.photo(u, "Hill", 2026, 11, 3).get("id").getAsLong();
        long trip = api(u, "tags", "{\"name\":\"Trip\",\"isPublic\":true}").getAsJsonObject("tag").get("id").getAsLong();
        Activity main = MomentSteps.loggedIn(u);
        album(main, "Trip").performClick();
        AppDriver.settle(2_000);

        main.findViewById(R.id.add_memories_button).performClick();
        AppDriver.settle(2_000);
        RecyclerView pick = list(MomentSteps.dialog(main), R.id.entries_rv);
        pick.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.settle(700);
        pick.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppDriver.settle(700);
        MomentSteps.dialog(main).findViewById(R.id.submit_btn).performClick();
        AppDriver.settle(3_000);
        assertEquals(List.of(hill, lake), entryIds(u, trip));

        menu(main, R.id.organize);
        RecyclerView sort = list(MomentSteps.dialog(main), R.id.sort_moment_rv);
        MomentSteps.drag(sort, 1, 0);
        MomentSteps.dialog(main).findViewById(R.id.sort_moment_confirm).performClick();
        AppDriver.settle(3_000);
        assertEquals(List.of(lake, hill), entryIds(u, trip));

        menu(main, R.id.remove_memories);
        RecyclerView remove = list(MomentSteps.dialog(main), R.id.entries_rv);
        remove.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.settle(700);
        MomentSteps.dialog(main).findViewById(R.id.remove_label).performClick();
        AppDriver.settle(3_000);
        assertEquals(List.of(hill), entryIds(u, trip));

        menu(main, R.id.delete_album);
        // Closed with back, the confirmation leaves the album's menu shown.
        ShadowDialog.getLatestDialog().onBackPressed();
        AppDriver.settle(1_000);
        View delete = MomentSteps.dialog(main).findViewById(R.id.delete_album);
        assertTrue("the menu shows again", delete.isShown());
        delete.performClick();
        AppDriver.settle(2_000);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(3_000);
        assertEquals(List.of(), albumNames(u));
        assertEquals(R.id.memories, AppDriver.nav(main).getCurrentDestination().getId());
    }

    /** Moments added to an album that another device deleted meanwhile: the picker says it failed. */
    @Test
    public void addingToAnAlbumDeletedElsewhereSaysItFailed() throws Exception {
        MomentSteps.User u = MomentSteps.user();
        MomentSteps.photo(u, "Lake", 2026, 11, 2);
        long trip = api(u, "tags", "{\"name\":\"Trip\",\"isPublic\":true}").getAsJsonObject("tag").get("id").getAsLong();
        Activity main = MomentSteps.loggedIn(u);
        album(main, "Trip").performClick();
        AppDriver.settle(2_000);
        main.findViewById(R.id.add_memories_button).performClick();
        AppDriver.settle(2_000);
        list(MomentSteps.dialog(main), R.id.entries_rv).findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.settle(700);
        api(u, "deleteTags", "{\"tagIds\":[" + trip + "]}");
        MomentSteps.dialog(main).findViewById(R.id.submit_btn).performClick();
        assertFailureShown(main);
    }

    /** Moments removed from an album that another device deleted meanwhile: the remove sheet says it failed. */
    @Test
    public void removingFromAnAlbumDeletedElsewhereSaysItFailed() throws Exception {
        MomentSteps.User u = MomentSteps.user();
        long lake = MomentSteps.photo(u, "Lake", 2026, 11, 2).get("id").getAsLong();
        long trip = api(u, "tags", "{\"name\":\"Trip\",\"isPublic\":true}").getAsJsonObject("tag").get("id").getAsLong();
        api(u, "tags/" + trip + "/addEntries", "{\"entryIds\":[" + lake + "]}");
        Activity main = MomentSteps.loggedIn(u);
        album(main, "Trip").performClick();
        AppDriver.settle(2_000);
        menu(main, R.id.remove_memories);
        list(MomentSteps.dialog(main), R.id.entries_rv).findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.settle(700);
        api(u, "deleteTags", "{\"tagIds\":[" + trip + "]}");
        MomentSteps.dialog(main).findViewById(R.id.remove_label).performClick();
        assertFailureShown(main);
    }

    /** POST on the user's journal (journals/{jid}/path). */
    private static JsonObject api(MomentSteps.User u, String path, String json) throws Exception {
        return AppDriver.call("POST", "journals/" + u.journalId + "/" + path, u.token, json).getAsJsonObject();
    }

    /** The names of the journal's albums that the backend stand-in holds (not deleted). */
    private static List<String> albumNames(MomentSteps.User u) throws Exception {
        List<String> names = new ArrayList<>();
        for (JsonElement t : MomentSteps.get(u, "journals/" + u.journalId + "/tags/since/0").getAsJsonArray("tags")) {
            JsonObject o = t.getAsJsonObject();
            if (!o.has("deleted") || !o.get("deleted").getAsBoolean()) names.add(o.get("name").getAsString());
        }
        return names;
    }

    /** The album's entries, in the album's order, as the backend stand-in holds them. */
    private static List<Long> entryIds(MomentSteps.User u, long tagId) throws Exception {
        List<Long> ids = new ArrayList<>();
        for (JsonElement t : MomentSteps.get(u, "journals/" + u.journalId + "/tags/since/0").getAsJsonArray("tags")) {
            if (t.getAsJsonObject().get("id").getAsLong() != tagId) continue;
            for (JsonElement te : t.getAsJsonObject().getAsJsonArray("tagEntries")) ids.add(te.getAsJsonObject().get("entryId").getAsLong());
        }
        return ids;
    }

    /** Memories tab, then its albums page; returns the window. */
    private static View albumsTab(Activity main) throws InterruptedException {
        JournalSteps.tab(main, R.id.memories);
        TabLayout tabs = main.findViewById(R.id.toggle_group);
        tabs.selectTab(tabs.getTabAt(2));
        AppDriver.settle(3_000);
        return main.getWindow().getDecorView();
    }

    /**
     * Opens the albums tab and waits for the custom album's tile, laying the albums list out (Robolectric lays out
     * none); returns the tile. Room 2.8's paging source starts watching its table on a coroutine of its own, and when
     * the stand-in answers the first fetch before that, the stored album stays unseen until the list is collected
     * again: the tab is then left and opened once more, as a user would.
     */
    private static View album(Activity main, String name) throws InterruptedException {
        for (int pass = 0; pass < 2; pass++) {
            if (pass > 0) JournalSteps.tab(main, R.id.feed);
            View window = albumsTab(main);
            for (long end = System.currentTimeMillis() + 15_000; System.currentTimeMillis() < end; AppDriver.settle(500)) {
                RecyclerView list = list(window, R.id.custom_album_rv);
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (AppDriver.find(list.getChildAt(i), name) != null) return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no album " + name + " in " + AppDriver.texts(main.getWindow().getDecorView()));
    }

    /** Waits up to five seconds for the sheet shown last to show the generic failure (a snackbar, shown for a few seconds). */
    private static void assertFailureShown(Activity main) throws InterruptedException {
        String failure = main.getString(R.string.something_went_wrong);
        for (long end = System.currentTimeMillis() + 5_000; System.currentTimeMillis() < end; AppDriver.settle(250)) {
            if (AppDriver.find(MomentSteps.dialog(main), failure) != null) return;
        }
        throw new AssertionError("no failure shown: " + AppDriver.texts(MomentSteps.dialog(main)));
    }

    /** The album screen's menu, then one of its items. */
    private static void menu(Activity main, int item) throws InterruptedException {
        main.findViewById(R.id.menu_btn_iv).performClick();
        AppDriver.settle(1_500);
        MomentSteps.dialog(main).findViewById(item).performClick();
        AppDriver.settle(2_000);
    }

    /** Waits for the list to hold rows and lays it out at the size of the window it is in (Robolectric lays out none). */
    private static RecyclerView list(View root, int id) throws InterruptedException {
        RecyclerView list = root.findViewById(id);
        for (long end = System.currentTimeMillis() + 15_000; System.currentTimeMillis() < end
                && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); ) AppDriver.settle(250);
        assertTrue("the list shows no row ", list.getAdapter().getItemCount() > 0);
        MomentSteps.layOut(list, root);
        return list;
    }
}
