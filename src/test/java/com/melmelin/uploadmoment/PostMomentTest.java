package com.melmelin.uploadmoment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melmelin.AppDriver;
import com.melmelin.MomentSteps;
import com.melmelin.R;
import com.melmelin.worker.UploadEntryWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Job N21: a moment posted through the create button, the media picker and the add-moment screen reaches the backend
 * (a photo from the device's media store through the upload worker; a text moment through the quote worker).
 */
@RunWith(RobolectricTestRunner.class)
public class PostMomentTest {
    @Test
    public void photoFromTheDeviceIsPosted() throws Exception {
        MomentSteps.User u = MomentSteps.user();
        DeviceMedia.install(1);
        Activity main = createButton(u);

        pickFirst(main);
        postWithCaption(main, "Sandcastle");
        JsonObject entry = posted(u, "Sandcastle");
        assertEquals("PHOTO", entry.get("attachmentType").getAsString());
        assertFalse(entry.get("attachmentUrl").getAsString().isEmpty());
    }

    @Test
    public void textMomentIsPosted() throws Exception {
        MomentSteps.User u = MomentSteps.user();
        Activity main = createButton(u);
        main.findViewById(R.id.nav_view).findViewById(R.id.quote).performClick();
        AppDriver.settle(2_000);

        postWithCaption(main, "She said mama today");
        assertEquals("TEXT", posted(u, "She said mama today").get("type").getAsString());
    }

    /**
     * A video from the device is queued for transcoding (TransformVideoWorker, Media3 Transformer) instead of the photo
     * upload. Transcoding needs the platform's MediaCodec decoders/encoders and OpenGL, which Robolectric lacks (here it
     * stops even sooner: closing the clip's file descriptor needs java.io opened to Robolectric), so the worker takes its
     * own error path: the pending upload is marked failed and nothing reaches the backend.
     */
    @Test
    public void videoFromTheDeviceGoesToTranscodingAndItsFailureFailsTheUpload() throws Exception {
        MomentSteps.User u = MomentSteps.user();
        DeviceVideo.install();
        Activity main = createButton(u);
        pickFirst(main);
        postWithCaption(main, "First swim");

        for (long end = System.currentTimeMillis() + 30_000; !"FAILURE".equals(upload("uploadState")) && System.currentTimeMillis() < end; ) {
            AppDriver.settle(250);
        }
        assertEquals("FAILURE", upload("uploadState"));
        assertEquals(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1).toString(), upload("media_uri"));
        assertTrue(upload("uploadMetaData"), upload("uploadMetaData").contains("\"attachmentType\":\"VIDEO\""));
        File transcoded = new File(main.getExternalCacheDir(), "compressed1.mp4"); // the worker's output, named after the uri
        assertTrue(transcoded.exists());
        assertEquals(0, transcoded.length());
        assertTrue(WorkManager.getInstance(main).getWorkInfosByTag(UploadEntryWorker.class.getName()).get().isEmpty());
        assertEquals(0, MomentSteps.entries(u).size());
    }

    /** In the media picker: taps the first item of the grid (row 0 is the day's header), then next. */
    private static void pickFirst(Activity main) throws InterruptedException {
        RecyclerView grid = main.findViewById(R.id.choose_media_rv);
        MomentSteps.awaitItems(grid, 2);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppDriver.settle(1_000);
        main.findViewById(R.id.choose_media_next).performClick();
        AppDriver.settle(2_000);
    }

    /** A column of the app's one pending upload (its upload queue), or null when there is none. */
    private static String upload(String column) {
        File db = RuntimeEnvironment.getApplication().getDatabasePath("melmelin-database");
        try (SQLiteDatabase sql = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = sql.rawQuery("SELECT " + column + " FROM pending_upload", null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** Logs in, waits for the first sync (it stores the upload limits), then taps the create button: the media picker. */
    private static Activity createButton(MomentSteps.User u) throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Activity main = MomentSteps.loggedIn(u);
        MomentSteps.firstSync(main);
        main.findViewById(R.id.fab).performClick();
        AppDriver.settle(2_000);
        assertEquals(R.id.choose_media, AppDriver.nav(main).getCurrentDestination().getId());
        return main;
    }

    /** On the add-moment screen: types the caption into the moment's row and taps upload. */
    private static void postWithCaption(Activity main, String caption) throws InterruptedException {
        assertEquals(R.id.add_moment, AppDriver.nav(main).getCurrentDestination().getId());
        ((EditText) main.findViewById(R.id.upload_moment_edit_text)).setText(caption);
        AppDriver.settle(300);
        main.findViewById(R.id.upload_moment).performClick();
        AppDriver.settle(1_000);
    }

    /** Waits for the upload workers to bring the moment to the backend; returns it as the backend holds it. */
    private static JsonObject posted(MomentSteps.User u, String caption) throws Exception {
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; AppDriver.settle(500)) {
            JsonArray entries = MomentSteps.entries(u);
            for (int i = 0; i < entries.size(); i++) {
                JsonObject e = entries.get(i).getAsJsonObject();
                if (caption.equals(e.get("caption").getAsString())) return e;
            }
        }
        throw new AssertionError("the backend holds no moment " + caption + ": " + MomentSteps.entries(u));
    }

    /** The device's media store holding one video (the app's own landing clip) and no photos. */
    private static class DeviceVideo extends ContentProvider {
        static void install() throws IOException {
            try (java.io.InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.mobile_video_landing)) {
                Files.write(file().toPath(), in.readAllBytes());
            }
            Robolectric.buildContentProvider(DeviceVideo.class).create(MediaStore.AUTHORITY);
        }

        private static File file() {
            return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "VID_0001.mp4");
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor c = new MatrixCursor(projection == null ? DeviceMedia.COLUMNS : projection);
            if (!uri.getPath().startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.getPath())) return c;
            File mp4 = file();
            Object[] row = {1L, mp4.getPath(), mp4.getName(), 7L, mp4.lastModified() / 1000, "Camera", "video/mp4", mp4.length()};
            MatrixCursor.RowBuilder r = c.newRow();
            for (int i = 0; i < row.length; i++) r.add(DeviceMedia.COLUMNS[i], row[i]);
            return c;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "video/mp4"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }

    /**
     * The device's media store as the picker reads it: PNG photos in the Camera folder, no videos. Their bytes are handed
     * to the content resolver directly: closing a ParcelFileDescriptor under Robolectric needs java.io opened to it.
     */
    public static class DeviceMedia extends ContentProvider {
        private static final String[] COLUMNS = {"_id", "_data", "_display_name", "bucket_id", "date_modified",
                "bucket_display_name", "mime_type", "_size"};
        private static int photos;

        public static void install(int count) throws IOException {
            photos = count;
            for (int id = 1; id <= count; id++) {
                Files.write(file(id).toPath(), MomentSteps.PNG);
                Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                        ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), () -> new ByteArrayInputStream(MomentSteps.PNG));
            }
            Robolectric.buildContentProvider(DeviceMedia.class).create(MediaStore.AUTHORITY);
        }

        private static File file(long id) {
            return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "IMG_000" + id + ".png");
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor c = new MatrixCursor(projection == null ? COLUMNS : projection);
            if (!uri.getPath().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.getPath())) return c;
            boolean item = !uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            for (long id = 1; id <= photos; id++) {
                if (item && id != ContentUris.parseId(uri)) continue;
                File png = file(id);
                Object[] row = {id, png.getPath(), png.getName(), 7L, png.lastModified() / 1000, "Camera", "image/png", png.length()};
                MatrixCursor.RowBuilder r = c.newRow();
                for (int i = 0; i < COLUMNS.length; i++) r.add(COLUMNS[i], row[i]);
            }
            return c;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }
}
