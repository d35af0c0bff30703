package com.melmelin.mvp;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelin.AppDriver;
import com.melmelin.R;
import com.melmelin.ui.VideoPlayerRecyclerView;
import com.melmelin.uploadmoment.PostMomentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The MVP layer's classes that the current screens use. */
@RunWith(RobolectricTestRunner.class)
public class MvpLayerTest {
    private static final String PW = "secret1";

    /** N21: the add button opens the gallery; the preview pager (ui.VideoPlayerRecyclerView) turns to the photo picked in the grid. */
    @Test
    public void pickedPhotoIsShownInThePreviewPager() throws Exception {
        PostMomentTest.DeviceMedia.install(3);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Activity main = AppDriver.loggedIn(AppDriver.account(PW), PW);
        main.findViewById(R.id.fab).performClick();
        AppDriver.settle(2_000);

        RecyclerView grid = main.findViewById(R.id.choose_media_rv);
        VideoPlayerRecyclerView pager = main.findViewById(R.id.choose_media_viewpager);
        LinearLayoutManager shown = (LinearLayoutManager) pager.getLayoutManager();
        assertEquals(0, shown.findFirstVisibleItemPosition());
        grid.findViewHolderForAdapterPosition(3).itemView.performClick(); // after the day's header: the third photo
        AppDriver.settle(1_500);
        assertEquals(2, shown.findFirstVisibleItemPosition());
    }
}
