package com.melmelin.limits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.melmelin.AppDriver;
import com.melmelin.MomentSteps;
import com.melmelin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

/** Job N22: a free user who has used up the month's uploads gets the limit sheet from the create button. */
@RunWith(RobolectricTestRunner.class)
public class LimitTest {
    @Test
    public void freeUserAtTheLimitSeesTheLimitSheet() throws Exception {
        MomentSteps.User u = MomentSteps.user();
        int threshold = MomentSteps.get(u, "users/me/limits/memories").getAsJsonObject("limit").get("threshold").getAsInt();
        for (int i = 0; i < threshold; i++) MomentSteps.entry(u, "Moment " + i, 2026, 11, 1 + i % 28);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Activity main = MomentSteps.loggedIn(u);
        WorkManager work = WorkManager.getInstance(main);
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; ) {
            List<WorkInfo> sync = work.getWorkInfosForUniqueWork("InitialSyncWorkerManager").get();
            if (!sync.isEmpty() && sync.get(0).getState().isFinished()) break;
            AppDriver.settle(250);
        }

        main.findViewById(R.id.fab).performClick();
        AppDriver.settle(3_000);
        assertEquals(R.id.limit_bottom_sheet_fragment, MomentSteps.nav(main).getCurrentDestination().getId());
        View sheet = MomentSteps.dialog(main);
        assertNotNull(sheet);
        assertEquals(main.getString(R.string.label_limit_hit_title), ((TextView) sheet.findViewById(R.id.bsl_title_tv)).getText().toString());
        String description = ((TextView) sheet.findViewById(R.id.bsl_description_tv)).getText().toString();
        assertTrue(description, description.contains(threshold + " photo and video uploads"));
    }
}
