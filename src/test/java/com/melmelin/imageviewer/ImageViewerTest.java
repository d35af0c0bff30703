/*
 * A Robolectric test checking that clicking a moment's photo starts the image viewer activity and
 * that the viewer stays open once started.
 */
package com.melmelin.imageviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.melmelin.AppDriver;
import com.melmelin.MomentSteps;
import com.melmelin.R;
import com.melmelin.feature.imageviewer.ImageViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job N20: tapping a moment's photo opens it full screen. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {
    @Test
    public void photoOpensFullScreen() throws Exception {
        MomentSteps.User u = MomentSteps.user();
        MomentSteps.photo(u, "Garden", 2026, 9, 14);
        Activity main = MomentSteps.loggedIn(u);
        MomentSteps.openMoment(main, "Garden").findViewById(R.id.day_moment_image).performClick();
        // The click is seen as a started intent, which the test starts itself.
        Intent next = AppDriver.nextStarted(main, 5_000);
        assertNotNull("the photo opened nothing", next);
        assertEquals(ImageViewerActivity.class.getName(), next.getComponent().getClassName());
        Activity viewer = AppDriver.start(next);
        AppDriver.settle(2_000);
        // A viewer that finished right away, for example on a missing photo, would fail here.
        assertFalse(viewer.isFinishing());
    }
}
