package com.melmelin.limits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmelin.AppDriver;
import com.melmelin.MomentSteps;
import com.melmelin.R;
import com.melmelin.uploadmoment.PostMomentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;


/** Job N22: a free user who has used up the month's uploads, or picks more than are left, gets the limit sheet. */
@RunWith(RobolectricTestRunner.class)
public class LimitTest {
    @Test
    public void freeUserAtTheLimitSeesTheLimitSheet() throws Exception {
        MomentSteps.User u = MomentSteps.user();
        int threshold = moments(u, 0);
        Activity main = afterFirstSync(u);

        main.findViewById(R.id.fab).performClick();
        AppDriver.settle(3_000);
        assertEquals(R.id.limit_bottom_sheet_fragment, AppDriver.nav(main).getCurrentDestination().getId());
        View sheet = MomentSteps.dialog(main);
        assertNotNull(sheet);
        assertEquals(main.getString(R.string.label_limit_hit_title), ((TextView) sheet.findViewById(R.id.bsl_title_tv)).getText().toString());
        String description = ((TextView) sheet.findViewById(R.id.bsl_description_tv)).getText().toString();
        assertTrue(description, description.contains(threshold + " photo and video uploads"));
    }

    /** One upload left: the media picker takes one photo; picking a second opens the sheet, which tells one is left. */
    @Test
    public void pickerStopsAtTheUploadsLeft() throws Exception {
        MomentSteps.User u = MomentSteps.user();
        moments(u, 1);
        PostMomentTest.DeviceMedia.install(2);
        Activity main = afterFirstSync(u);
        main.findViewById(R.id.fab).performClick();
        AppDriver.settle(2_000);
        assertEquals(R.id.choose_media, AppDriver.nav(main).getCurrentDestination().getId());

        RecyclerView grid = main.findViewById(R.id.choose_media_rv);
        MomentSteps.awaitItems(grid, 3);
        cell(grid, 1).performClick(); // row 0 is the day's header
        AppDriver.settle(1_000);
        cell(grid, 2).performClick();
        AppDriver.settle(3_000);
        assertEquals(R.id.limit_bottom_sheet_fragment, AppDriver.nav(main).getCurrentDestination().getId());
        TextView title = MomentSteps.dialog(main).findViewById(R.id.bsl_title_tv);
        assertEquals(main.getResources().getQuantityString(R.plurals.amount_uploads_left, 1, 1), title.getText().toString());
    }

    /** Adds moments over the API until only `left` uploads are left under the backend's memories limit; returns the limit. */
    private static int moments(MomentSteps.User u, int left) throws Exception {
        int threshold = MomentSteps.get(u, "users/me/limits/memories").getAsJsonObject("limit").get("threshold").getAsInt();
        for (int i = 0; i < threshold - left; i++) MomentSteps.entry(u, "Moment " + i, 2026, 11, 1 + i % 28);
        return threshold;
    }

    /** Logs in with photo access and waits for the first sync, which stores the limits the create button checks. */
    private static Activity afterFirstSync(MomentSteps.User u) throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Activity main = MomentSteps.loggedIn(u);
        MomentSteps.firstSync(main);
        return main;
    }

    /** The grid's cell at the position, laid out (Robolectric lays out no list rows on its own). */
    private static View cell(RecyclerView grid, int position) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }
}
