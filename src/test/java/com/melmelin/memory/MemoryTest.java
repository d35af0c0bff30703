package com.melmelin.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.melmelin.AppDriver;
import com.melmelin.JournalSteps;
import com.melmelin.MomentSteps;
import com.melmelin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.time.format.TextStyle;
import java.util.List;
import java.util.Locale;

/**
 * Jobs N8-N10: the memories screen's calendar shows the days that have moments and opens a day's moments; its grid
 * (timeline) shows the moments; search finds a moment by its caption, or by a child tagged in it. The moments are made on the backend stand-in, in
 * the current month (the calendar ends at the current month); the app gets them through its sync.
 */
@RunWith(RobolectricTestRunner.class)
public class MemoryTest {
    private static final LocalDate THIRD = LocalDate.now().withDayOfMonth(3), FOURTH = THIRD.plusDays(1);

    /** On the default (small) screen: the calendar must open on the current month, not on its first (ten years back). */
    @Test
    public void calendarShowsTheDaysWithMomentsAndOpensADay() throws Exception {
        Activity main = MomentSteps.loggedIn(userWithMoments());
        JournalSteps.tab(main, R.id.memories);
        View calendar = main.findViewById(R.id.calendarView);
        String month = THIRD.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
        List<String> shown = AppDriver.texts(calendar);
        assertTrue("calendar shows " + shown, shown.contains(month) && shown.contains(" " + THIRD.getYear()));

        View third = synced(main);
        assertEquals("the 3rd shows its photo", View.VISIBLE, third.findViewById(R.id.image).getVisibility());
        assertEquals("the 5th has no moment", View.GONE, day(calendar, 5).findViewById(R.id.image).getVisibility());

        third.performClick();
        AppDriver.settle(3_000);
        assertEquals(R.id.day_moment_date, AppDriver.nav(main).getCurrentDestination().getId());
        View dialog = MomentSteps.dialog(main);
        MomentSteps.layOut(dialog.findViewById(R.id.day_moment_recycler), dialog);
        List<String> sheet = AppDriver.texts(dialog);
        assertEquals(THIRD.format(DateTimeFormatter.ofPattern("MMM d, yyyy")), sheet.get(0));
        assertTrue("day sheet shows " + sheet, sheet.containsAll(List.of("Add a memory", "Pumpkin soup", "Walk in the snow")));
        assertFalse("day sheet shows " + sheet, sheet.contains("Sledging"));
    }

    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    public void gridShowsTheMomentsNewestDayFirst() throws Exception {
        Activity main = MomentSteps.loggedIn(userWithMoments());
        JournalSteps.tab(main, R.id.memories);
        TabLayout tabs = main.findViewById(R.id.toggle_group);
        tabs.getTabAt(1).view.performClick();
        RecyclerView grid = null;
        for (long end = System.currentTimeMillis() + 15_000; System.currentTimeMillis() < end; AppDriver.settle(500)) {
            grid = main.findViewById(R.id.timeline_recycler);
            if (grid != null && grid.isShown() && grid.getChildCount() == 3) break;
        }
        assertEquals("grid rows", 3, grid.getChildCount());
        grid.getChildAt(0).performClick();
        assertEquals("Sledging", caption(main));
    }

    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    public void searchFindsAMomentByItsCaptionOnly() throws Exception {
        Activity main = MomentSteps.loggedIn(userWithMoments());
        View sheet = search(main);
        EditText field = sheet.findViewById(R.id.search_view);

        field.setText("zebra");
        AppDriver.settle(2_000);
        assertTrue("no-match state", AppDriver.texts(sheet).contains("No results for “zebra”"));

        field.setText("pumpkin");
        RecyclerView results = sheet.findViewById(R.id.search_result_recycler_view);
        for (long end = System.currentTimeMillis() + 15_000; System.currentTimeMillis() < end && results.getChildCount() == 0; ) {
            AppDriver.settle(500);
        }
        assertEquals("a date row and one moment", 2, results.getChildCount());
        assertEquals(THIRD.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)),
                ((TextView) results.getChildAt(0).findViewById(R.id.search_result_date)).getText().toString());
        results.getChildAt(1).findViewById(R.id.search_result_image).performClick();
        assertEquals("Pumpkin soup", caption(main));
    }

    /** N10's child filter: with no text, picking a child in the search sheet finds only the moments tagged with the child. */
    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    public void childFilterFindsTheChildsMomentsOnly() throws Exception {
        MomentSteps.User u = userWithMoments();
        long mia = AppDriver.call("POST", "children", u.token, "{\"firstName\":\"Mia\",\"journalId\":" + u.journalId + "}")
                .getAsJsonObject().getAsJsonObject("child").get("id").getAsLong();
        for (JsonElement e : MomentSteps.entries(u)) {
            if (e.getAsJsonObject().get("caption").getAsString().equals("Walk in the snow")) {
                AppDriver.call("POST", "journals/" + u.journalId + "/entries/" + e.getAsJsonObject().get("id").getAsLong(), u.token,
                        "{\"children\":[" + mia + "]}");
            }
        }
        Activity main = MomentSteps.loggedIn(u);
        View sheet = search(main);
        sheet.findViewById(R.id.search_view).performClick();
        AppDriver.settle(2_000);
        RecyclerView beans = sheet.findViewById(R.id.bean_recycler);
        View child = beans.getChildAt(0);
        assertEquals("Mia", ((TextView) child.findViewById(R.id.name)).getText().toString());
        long t = SystemClock.uptimeMillis();
        float x = child.getX() + child.getWidth() / 2f, y = child.getY() + child.getHeight() / 2f;
        beans.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        beans.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.settle(3_000);
        RecyclerView results = sheet.findViewById(R.id.search_result_recycler_view);
        assertEquals("a date row and one moment", 2, results.getChildCount());
        results.getChildAt(1).findViewById(R.id.search_result_image).performClick();
        assertEquals("Walk in the snow", caption(main));
    }

    /** The child list under the memories: scrolled down to its add row and back, no child's avatar keeps the add row's inset. */
    @Test
    public void scrolledChildRowsKeepNoInset() throws Exception {
        MomentSteps.User u = MomentSteps.user();
        for (int i = 0; i < 12; i++) {
            AppDriver.call("POST", "children", u.token, "{\"firstName\":\"Kid" + i + "\",\"journalId\":" + u.journalId + "}");
        }
        Activity main = MomentSteps.loggedIn(u);
        JournalSteps.tab(main, R.id.memories);
        RecyclerView beans = main.findViewById(R.id.rvBean);
        MomentSteps.awaitItems(beans, 13);
        for (int dy : new int[]{40, -40}) {
            for (int step = 0; step < 60; step++) {
                beans.scrollBy(0, dy);
                for (int i = 0; i < beans.getChildCount(); i++) {
                    View row = beans.getChildAt(i);
                    String name = ((TextView) row.findViewById(R.id.name)).getText().toString();
                    if (!name.isEmpty()) assertEquals(name + "'s inset", 0, row.findViewById(R.id.bean_image).getPaddingTop());
                }
            }
        }
    }

    /** A user with a photo and a text moment on the 3rd of this month and a photo on the 4th. */
    private static MomentSteps.User userWithMoments() throws Exception {
        MomentSteps.User u = MomentSteps.user();
        MomentSteps.photo(u, "Pumpkin soup", THIRD.getYear(), THIRD.getMonthValue(), 3);
        MomentSteps.entry(u, "Walk in the snow", THIRD.getYear(), THIRD.getMonthValue(), 3);
        MomentSteps.photo(u, "Sledging", FOURTH.getYear(), FOURTH.getMonthValue(), 4);
        return u;
    }

    /** Memories tab, once the moments have come through the sync, then its search sheet; returns the sheet. */
    private static View search(Activity main) throws InterruptedException {
        JournalSteps.tab(main, R.id.memories);
        synced(main);
        main.findViewById(R.id.search_btn).performClick();
        AppDriver.settle(2_000);
        return MomentSteps.dialog(main);
    }

    /** Waits until the calendar's cell of the 3rd shows its photo (the moments have come through the sync); returns the cell. */
    private static View synced(Activity main) throws InterruptedException {
        View third = null;
        for (long end = System.currentTimeMillis() + 15_000; System.currentTimeMillis() < end; AppDriver.settle(500)) {
            third = day(main.findViewById(R.id.calendarView), 3);
            if (third != null && third.findViewById(R.id.image).getVisibility() == View.VISIBLE) break;
        }
        return third;
    }

    /** The calendar's cell of this month's day (the cells of other months' days are hidden). */
    private static View day(View view, int day) {
        if (view.getId() == R.id.calendar_day_card) {
            TextView t = view.findViewById(R.id.calendar_day_text);
            return view.getVisibility() == View.VISIBLE && String.valueOf(day).contentEquals(t.getText()) ? view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = day(((ViewGroup) view).getChildAt(i), day);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The caption of the single moment that the moment sheet, opened by a click, shows (its list laid out as in MomentSteps.openMoment). */
    private static String caption(Activity main) throws InterruptedException {
        AppDriver.settle(3_000);
        assertEquals(R.id.day_moment_single, AppDriver.nav(main).getCurrentDestination().getId());
        View sheet = MomentSteps.dialog(main);
        RecyclerView list = sheet.findViewById(R.id.day_moment_recycler);
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); ) {
            AppDriver.settle(250);
        }
        MomentSteps.layOut(list, sheet);
        return ((TextView) list.getChildAt(0).findViewById(R.id.day_moment_caption)).getText().toString();
    }
}
