package com.melmelin.mvp;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelin.AppDriver;
import com.melmelin.R;
import com.melmelin.feature.choosemedia.ChooseMediaVPagerAdapter;
import com.melmelin.ui.VideoPlayerRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;

/** The MVP layer's classes that the current screens use. */
@RunWith(RobolectricTestRunner.class)
public class MvpLayerTest {
    private static final String PW = "secret1";

    /** N21: the add button opens the gallery; the photo picked in the grid is the one the preview pager (ui.VideoPlayerRecyclerView) shows. */
    @Test
    public void pickedPhotoIsShownInThePreviewPager() throws Exception {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Gallery());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Activity main = AppDriver.loggedIn(AppDriver.account(PW), PW);
        main.findViewById(R.id.fab).performClick();
        AppDriver.settle(2_000);

        RecyclerView grid = main.findViewById(R.id.choose_media_rv);
        VideoPlayerRecyclerView pager = main.findViewById(R.id.choose_media_viewpager);
        LinearLayoutManager shown = (LinearLayoutManager) pager.getLayoutManager();
        assertEquals(0, shown.findFirstVisibleItemPosition());
        grid.findViewHolderForAdapterPosition(3).itemView.performClick(); // the day's header, then the newest first: the oldest photo
        AppDriver.settle(1_500);
        assertEquals(Long.valueOf(1), ((ChooseMediaVPagerAdapter) pager.getAdapter()).getItemIdForPosition(shown.findFirstVisibleItemPosition()));
    }

    /** The device's gallery: three photos in one folder. */
    private static class Gallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(projection);
            if (!uri.getPathSegments().contains("images")) return rows;
            for (int i = 1; i <= 3; i++) {
                MatrixCursor.RowBuilder row = rows.newRow();
                row.add("_id", i).add("_data", "/sdcard/DCIM/p" + i + ".jpg").add("_display_name", "p" + i + ".jpg")
                        .add("bucket_id", 7).add("bucket_display_name", "Camera").add("date_modified", 1_700_000_000L + i * 60L)
                        .add("mime_type", "image/jpeg").add("_size", 1000);
            }
            return rows;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
