/*
 * Shows the action dialog for one journal entry, identified by the journalId and entryId intent
 * extras, and sends taps on its seven buttons through one shared click listener. onCreate hides or
 * disables buttons based on the user's role, the entry's author and coordinates, the journal's
 * download setting and the entry type. Share copies media into the public DCIM folder and hands a
 * FileProvider URI to a chooser. Download fetches the media on a background executor, copies it
 * into Downloads and reports progress and result through notifications under one id. Delete and
 * pin go through EntriesApi callbacks that update the in-memory day lists in Application before
 * the activity finishes.
 */
package com.melmelin.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.melmelin.R;
import com.melmelin.analytics.Analytics;
import com.melmelin.analytics.TrackableFeatures.DayTrackable;
import com.melmelin.apis.EntriesApi;
import com.melmelin.global.ApiAsyncTask;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.global.SharedPreferencesT;
import com.melmelin.global.TinyCallback;
import com.melmelin.helpers.Cache;
import com.melmelin.helpers.CacheKey;
import com.melmelin.helpers.HttpRequest;
import com.melmelin.helpers.HttpRequestWithTimeouts;
import com.melmelin.helpers.NotificationHelper;
import com.melmelin.helpers.UI;
import com.melmelin.models.Entry;
import com.melmelin.models.Journal;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

public class DialogDayViewPageActivity extends AppCompatActivity {
    /**
     * FileProvider authority used for share URIs; FileProvider.getUriForFile throws
     * IllegalArgumentException unless a provider with this authority covers the file's directory.
     */
    public static final String AUTHORITY = "com.melmelin.fileprovider";
    /**
     * Both ids use -1 as "not set"; they stay -1 unless the journalId, entryId and userId extras
     * are all present, and the entry actions check for -1 or null before touching the database or
     * API.
     */
    private Long journalId = -1L,
            entryId = -1L;

    /**
     * Key of the day list in Application.mDayEntries that delEntry edits after a delete; null when
     * the caller passed no date_key, in which case no cached list is changed.
     */
    private String mDateKey;
    private EntriesApi mEntriesApi;
    private NotificationHelper mNotificationHelper;
    /**
     * Static, so it keeps counting across instances; each download takes the next value as its
     * notification id. Its progress, success and failure notices share that id, while two
     * downloads get different ones (the first gets 512, the next 513).
     */
    private static int mImageDownloadCount = 512;

    /**
     * All seven buttons register this listener and are told apart by view id; map, download and
     * share finish the activity right after starting their work, while edit, pin and delete finish
     * from inside their own paths.
     */
    View.OnClickListener onClickListener = v -> {
        switch (v.getId()) {
            case R.id.button_cancel_dialog_day_view_page_activity: {
                finish();
                break;
            }
            case R.id.button_delete_moment_dialog_day_view_page_activity: {
                Analytics.trackEvent(DayTrackable.Event.DELETE_MOMENT_BUTTON.trackableEvent);
                showDeleteDialog();
                break;
            }
            case R.id.button_download_dialog_day_view_page_activity: {
                Analytics.trackEvent(DayTrackable.Event.DOWNLOAD_MOMENT_BUTTON.trackableEvent);

                // Writing to the public Downloads folder needs the storage permission only below
                // Android Q, because from Q on the MediaStore insert needs none. Request code 3
                // must match the check in onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            3);
                } else {
                    // download only starts a background task, so finishing at once does not cancel
                    // it; the notifications report the outcome after the dialog is gone.
                    download();
                    finish();
                }
                break;
            }
            case R.id.button_edit_moment_dialog_day_view_page_activity: {
                Analytics.trackEvent(DayTrackable.Event.EDIT_MOMENT_BUTTON.trackableEvent);
                editEntry(entryId, journalId);
                break;
            }
            case R.id.button_map_dialog_day_view_page_activity: {
                showMap();
                finish();
                break;
            }
            case R.id.button_pin_as_day_photo_dialog_day_view_page_activity: {
                Analytics.trackEvent(DayTrackable.Event.PIN_MOMENT_BUTTON.trackableEvent);
                pinAsDayPhoto(entryId, journalId);
                break;
            }
            case R.id.button_share_dialog_day_view_page_activity: {
                Analytics.trackEvent(DayTrackable.Event.SHARE_MOMENT_BUTTON.trackableEvent);
                share();
                finish();
                break;
            }
            default:
                break;
        }
    };

    /**
     * Loads the entry from the local database only when both ids are set, and returns it only if
     * it belongs to the requested journal: entryId 42 with journalId 7 yields null when the stored
     * entry's journalId is 8.
     */
    private Entry getEntry() {
        if ((entryId == null) || (journalId == null) || (entryId == -1) || (journalId == -1)) {
            return null;
        }
        Entry entry = Application.appDB.getSingleEntry(entryId, true, false);
        if (entry.journalId.equals(journalId)) {
            return entry;
        }
        return null;
    }

    /**
     * Scans the journals held by Application one by one; compareTo compares the Long values, so
     * ids above 127 still match when the boxed objects differ. Returns null for the -1 sentinel or
     * when no journal has the id.
     */
    private Journal getJournal(Long journalId) {
        if ((journalId == null) || (journalId == -1)) {
            return null;
        }

        for (Journal j : Application.getJournals()) {
            if (j.id.compareTo(journalId) == 0) {
                return j;
            }
        }

        return null;
    }

    /**
     * Builds a geo: URI for the entry's position. Locale.US keeps the decimal point a dot whatever
     * the device locale, so 48.5 and 2.25 give geo:48.500000,2.250000, and a caption "Beach" is
     * appended as (Beach).
     */
    private void showMap() {
        Entry e = getEntry();
        if (e != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);

            String format = String.format(Locale.US, "geo:%f,%f", e.latitude, e.longitude);
            if (!TextUtils.isEmpty(e.caption)) {
                format = format + String.format("(%s)", e.caption);
            }

            intent.setData(Uri.parse(format));
            // resolveActivity returns null when no installed app handles the intent; starting it
            // anyway would throw ActivityNotFoundException, so in that case nothing happens.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        }
    }

    /**
     * Picks what to share. When the cached large image exists, there are three cases: a photo
     * entry shares a copy of that image, a non-photo entry with a local attachment path shares a
     * copy of that file, and one with a remote mp4 link shares the link as text. If none of these
     * fits, no chooser opens. When the cached image is missing, only the subject and body text are
     * shared.
     */
    private void share() {
        Entry e = getEntry();
        if (e != null) {
            // Photos
            File photoFile = Cache.get(new CacheKey(e.blobLarge));
            // Cache.get resolves the cached file for the entry's blobLarge key; every media case
            // below depends on this file existing, including the video ones.
            if (photoFile != null && photoFile.exists()) {
                // Let's share an image of an entry
                if (e.isPhoto()) {
                    String src = photoFile.getAbsolutePath();
                    // The copy always goes to the same DCIM name, so each share replaces the
                    // previously shared photo. srcFile names that same destination path, so the
                    // existence check and the URI below refer to the copy, not the cached
                    // original.
                    String dst = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "melmelin_photo.jpg").getAbsolutePath();
                    File srcFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "melmelin_photo.jpg");
                    copyFile(src, dst);
                    if (!srcFile.exists()) {
                        // copyFile logs errors instead of throwing, so a missing file here is the
                        // only sign that the copy failed.
                        Toast.makeText(this, R.string.toast_tryAgain, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.DialogDayViewPageActivity_shareViaEmail_subject));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.DialogDayViewPageActivity_shareViaEmail_body));
                    // Lets the receiving app read the content URI without holding a storage
                    // permission of its own.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri uri = FileProvider.getUriForFile(this, AUTHORITY, srcFile);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.DialogDayViewPageActivity_shareViaEmail_title)));
                }
                    // Let's share a video of an entry (file)
                    else if (e.blobAttachment != null && !e.blobAttachment.isEmpty() && !e.blobAttachment.startsWith("//") && !e.blobAttachment.startsWith("http")) {
                    // Remote values start with http or with a scheme-relative //, so any other
                    // non-empty attachment value is taken as a local path and copied the same way
                    // as the photo.
                    String src = new File(e.blobAttachment).getAbsolutePath();
                    String dst = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "melmelin_video.mp4").getAbsolutePath();
                    File srcFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "melmelin_video.mp4");
                    copyFile(src, dst);
                    if (!srcFile.exists()) {
                        Toast.makeText(this, R.string.toast_tryAgain, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("video/*");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.DialogDayViewPageActivity_shareViaEmail_subject_text));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.DialogDayViewPageActivity_shareViaEmail_body_text));
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri uri = FileProvider.getUriForFile(this, AUTHORITY, srcFile);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.DialogDayViewPageActivity_shareViaEmail_title_text)));
                    }
                    // Let's share a video of an entry (link)
                    else if (e.blobAttachmentMp4 != null && !e.blobAttachmentMp4.isEmpty() && (e.blobAttachmentMp4.startsWith("//") || e.blobAttachmentMp4.startsWith("http"))) {
                    // A remote video is not fetched for sharing; its link is appended to the body
                    // text after a newline.
                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.DialogDayViewPageActivity_shareViaEmail_subject_text));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.DialogDayViewPageActivity_shareViaEmail_body_text) + "\n" + e.blobAttachmentMp4);
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.DialogDayViewPageActivity_shareViaEmail_title_text)));
                    }
            } else {
                // With no cached image to attach, only the subject and body text go out.
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.DialogDayViewPageActivity_shareViaEmail_subject_text));
                shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.DialogDayViewPageActivity_shareViaEmail_body_text));
                startActivity(Intent.createChooser(shareIntent, getString(R.string.DialogDayViewPageActivity_shareViaEmail_title_text)));
            }
        }
    }


    /**
     * Builds the tap action for the completion notification: a view intent for the copied file,
     * with the MIME type chosen by isVideo. FLAG_ACTIVITY_NEW_TASK is needed because the intent
     * starts from a notification, outside any activity task, and the read grant lets the viewer
     * open the content URI.
     */
    private PendingIntent createViewFilePendingIntent(Uri uri, Boolean isVideo) {
        String mime;

        if (isVideo) {
            mime = "video/mp4";
        } else {
            mime = "image/jpeg";
        }

        Intent openActionIntent = new Intent(Intent.ACTION_VIEW);
        openActionIntent.setDataAndType(uri, mime);
        openActionIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent serviceStop =
                PendingIntent.getActivity(this,
                        0,
                        openActionIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
        return serviceStop;
    }

    /**
     * Ignores a null builder; otherwise posts through NotificationHelper under the caller's id,
     * which download keeps the same for progress and result.
     */
    private void sendNotification(int id, NotificationCompat.Builder builder) {
        if (builder != null) {
            mNotificationHelper.notify(id, builder);
        }
    }

    /**
     * Repeats the id and journal checks of getEntry and holds the entry as final so the background
     * task can read it. The notification number is taken on the calling thread before the task
     * starts, so each call keeps a fixed id even when downloads overlap.
     */
    private void download() {
        if ((entryId == null) || (journalId == null) || (entryId == -1) || (journalId == -1)) {
            return;
        }

        final Entry myEntry = Application.appDB.getSingleEntry(entryId, true, false);
        if (!myEntry.journalId.equals(journalId)) {
            return;
        }

        final int imageNumber = mImageDownloadCount++;

        // THREAD_POOL_EXECUTOR lets several downloads run in parallel instead of queueing on
        // AsyncTask's default serial executor.
        new ApiAsyncTask<Boolean>(getApplicationContext(), Thread.currentThread().getStackTrace()) {
            @Override
            protected Boolean onMyExecute(Object... params) {
                String urlString;
                // For videos the first non-empty value of blobAttachment, blobAttachmentMp4 and
                // blobAttachmentWebM is used; photos always use blobOriginal.
                if (myEntry.isVideo()) {
                    urlString = myEntry.blobAttachment;
                    if (TextUtils.isEmpty(urlString)) {
                        urlString = myEntry.blobAttachmentMp4;
                    }
                    if (TextUtils.isEmpty(urlString)) {
                        urlString = myEntry.blobAttachmentWebM;
                    }
                } else {
                    urlString = myEntry.blobOriginal;
                }

                try {
                    HttpRequest request = HttpRequestWithTimeouts.get(urlString);
                    // The temp file in the cache dir takes the URL's extension, so a URL ending in
                    // clip.mp4 gives a name like tb-download123.mp4. That same name is reused for
                    // the Downloads copy, the notification text and the media scan path.
                    File file = File.createTempFile("tb-download", "." + FilenameUtils.getExtension(urlString), getCacheDir());

                    FileOutputStream os = new FileOutputStream(file);

                    // The progress notification is posted before receive blocks. The finally
                    // closes the stream even when receive throws, and the exception then reaches
                    // the outer catch.
                    try {
                        NotificationCompat.Builder progressBuilder = mNotificationHelper.getDefaultChannelNotification(getResources().getString(R.string.downloading_text_toast), file.getName());
                        sendNotification(imageNumber, progressBuilder);
                        request.receive(os);
                    } finally {
                        os.close();
                    }

                    String notificationText;
                    // A failed request only gets the failure notification; nothing is copied.
                    if (request.ok()) {
                        notificationText = getResources().getString(R.string.download_text_toast);
                    } else  {
                        notificationText = getResources().getString(R.string.download_failed_text_toast);
                        sendNotification(imageNumber, mNotificationHelper.getDefaultChannelNotification(notificationText, ""));
                        return true;
                    }

                    // Returns a MediaStore URI from Q on and a FileProvider URI below it; either
                    // one is what the view intent opens.
                    Uri copiedToFile = copyFileToDownloads(myEntry,file, myEntry.isVideo());
                    PendingIntent openPendingIntent = createViewFilePendingIntent(copiedToFile, myEntry.isVideo());

                    // We use CopiedToFile and send that notification builder.
                    // NOT THE FILE with DOWNLOAD LOCATION or we get in trouble.
                    NotificationCompat.Builder completeBuilder = mNotificationHelper.
                            getDefaultChannelNotification(notificationText, "Downloads/"+file.getName(), openPendingIntent);
                    // Posted under imageNumber, the same id the progress notification used.
                    sendNotification(imageNumber, completeBuilder);

                    // Registers the copy with the media scanner so gallery apps list it.
                    // From Q on, the MediaStore insert already registers it.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        // The path rebuilt here is the same Downloads file that
                        // copyFileToDownloads writes below Q.
                        MediaScannerConnection.scanFile(DialogDayViewPageActivity.this,
                                new String[]{new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), file.getName()).getAbsolutePath()},
                                new String[]{"image/*", "video/*"},
                                null);
                    }
                } catch (Exception e) {
                    // Any exception from the fetch, the copy or the notification setup ends here;
                    // the failure notice goes out under the same id as the progress notice.
                    EventLog.logException(e, 0.1D);
                    NotificationCompat.Builder notificationBuilder = mNotificationHelper.getDefaultChannelNotification(getResources().getString(R.string.download_failed_text_toast), "");
                    sendNotification(imageNumber, notificationBuilder);
                }
                // Every path returns true and onMyPostExecute is empty, so outcomes are reported
                // only through the notifications.
                return true;
            }

            @Override
            protected void onMyPostExecute(Boolean result) {
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /*
     * Copy the given cached file to Downloads folder
     */
    private Uri copyFileToDownloads(Entry entry, File downloadedFile, Boolean isVideo) throws IOException {
        // Copies the downloaded temp file into the shared Downloads collection and returns a
        // content URI for it. From Q on it inserts a MediaStore.Downloads row and streams the
        // bytes into it. The row's MIME type is video/mp4 or image/jpeg by isVideo, its title is
        // the caption or else the file name, and its DATE_TAKEN is the entry timestamp. Below Q it
        // writes the file straight into the public Downloads folder. Exceptions propagate to the
        // catch in download.
        Uri downloadedToFileUri;
        OutputStream out;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            if (isVideo) {
                values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
            } else {
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            }
            String title;
            if (entry.caption != null && !entry.caption.isEmpty()) {
                title = entry.caption;
            } else {
                title = downloadedFile.getName();
            }

            values.put(MediaStore.MediaColumns.TITLE, title);
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, downloadedFile.getName());
            values.put(MediaStore.MediaColumns.DATE_TAKEN, entry.timestamp);
            values.put(MediaStore.MediaColumns.BUCKET_ID, downloadedFile.hashCode());
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
            // RELATIVE_PATH places the row under Downloads; the URI returned by insert is then
            // opened for writing.
            downloadedToFileUri = getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            out = getContentResolver().openOutputStream(downloadedToFileUri);
            try {
                Files.copy(downloadedFile.toPath(), out);
            } finally {
                out.close();
            }
        } else {
            final String downloadsDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
            final File dstFile = new File(downloadsDirectory, downloadedFile.getName());

            // mkdirs covers a missing Downloads folder; createNewFile does nothing if the file
            // exists, and the FileOutputStream truncates it, so an earlier download with the same
            // name is overwritten.
            dstFile.getParentFile().mkdirs();
            dstFile.createNewFile();
            out = new FileOutputStream(dstFile);
            try {
                Files.copy(downloadedFile.toPath(), out);
            } finally {
                out.close();
            }
            // Same authority string as AUTHORITY, so the URI resolves through the same provider as
            // the share URIs.
            downloadedToFileUri = FileProvider.getUriForFile(this, "com.melmelin.fileprovider", dstFile);
        }
        return downloadedToFileUri;
    }


    /**
     * Wires the buttons and applies the visibility rules in order. Non-co-owners first lose share,
     * pin, delete and edit, and the entry's author then gets delete and edit back. An author who
     * is not a co-owner therefore sees edit and delete but not share or pin. Download is hidden
     * when the journal disables downloads for a user who is neither co-owner nor author, and
     * always for TEXT entries.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_day_view_page);

        mNotificationHelper = new NotificationHelper(this);


        final Button buttonMap = findViewById(R.id.button_map_dialog_day_view_page_activity);
        final Button buttonDownload = findViewById(R.id.button_download_dialog_day_view_page_activity);
        final Button buttonShare = findViewById(R.id.button_share_dialog_day_view_page_activity);
        final Button buttonPin = findViewById(R.id.button_pin_as_day_photo_dialog_day_view_page_activity);
        final Button buttonEdit = findViewById(R.id.button_edit_moment_dialog_day_view_page_activity);
        final Button buttonDelete = findViewById(R.id.button_delete_moment_dialog_day_view_page_activity);
        final Button buttonCancel = findViewById(R.id.button_cancel_dialog_day_view_page_activity);

        boolean coOwner = Application.isCoOwner(this);

        if (!coOwner) {
            buttonShare.setVisibility(View.GONE);
            buttonPin.setVisibility(View.GONE);
            buttonDelete.setVisibility(View.GONE);
            buttonEdit.setVisibility(View.GONE);
        }

        buttonMap.setOnClickListener(onClickListener);
        buttonDownload.setOnClickListener(onClickListener);
        buttonShare.setOnClickListener(onClickListener);
        buttonPin.setOnClickListener(onClickListener);
        buttonEdit.setOnClickListener(onClickListener);
        buttonDelete.setOnClickListener(onClickListener);
        buttonCancel.setOnClickListener(onClickListener);

        Entry entry;
        Intent intent = getIntent();
        // All three extras must be present for the ids to be set; otherwise the ids stay -1 and
        // the actions that need an entry skip their work.
        if (intent.hasExtra("journalId") && intent.hasExtra("entryId") && intent.hasExtra("userId")) {
            Long userId = intent.getLongExtra("userId", -1);

            entryId = intent.getLongExtra("entryId", -1);
            journalId = intent.getLongExtra("journalId", -1);

            entry = getEntry();
            if (entry != null) {
                // A position of exactly 0,0 counts as no location, so the map button is disabled
                // and drawn in the faded color.
                if (entry.latitude == 0 && entry.longitude == 0) {
                    buttonMap.setEnabled(false);
                    buttonMap.setTextColor(getResources().getColor(R.color.faded));
                }

                boolean allowDeletion = entry.userId.equals(Application.getUserID(this));
                if (allowDeletion) {
                    buttonDelete.setVisibility(View.VISIBLE);
                    buttonEdit.setVisibility(View.VISIBLE);
                }

                Journal j = getJournal(entry.journalId);
                if (j != null) {
                    if (j.disableDownloads && !coOwner && !allowDeletion) {
                        // Downloads disabled and the entry belongs to someone else
                        buttonDownload.setVisibility(View.GONE);
                    }
                }
            }

        }

        if (intent.hasExtra("entryType")) {
            if (intent.getStringExtra("entryType").equals("TEXT")) {
                buttonDownload.setVisibility(View.GONE);
            }
        }
        if (intent.hasExtra("date_key")) {
            mDateKey = intent.getStringExtra("date_key");
        } else {
            mDateKey = null;
        }

        // Initialise API helpers
        mEntriesApi = new EntriesApi(this);
    }


    /**
     * Deletes the entry on the server through EntriesApi, keeping a progress dialog up until a
     * callback arrives. On success the entry is removed from the cached day list under mDateKey,
     * the list goes to setUpdatedEntries and the modified flag is set. The activity then finishes
     * whether or not a cached copy was found. On failure a generic error dialog is shown.
     */
    private void delEntry(final Long idE, Long idJ) {
        if (idE == null || idJ == null || idE == -1 || idJ == -1) {
            // So we don't delete it w/ some dumb value
            return;
        }
        final Dialog dialog = UI.showProgressDlg(this);

        mEntriesApi.deleteEntry(idJ, idE, new TinyCallback() {
            @Override
            public void onTaskCompleted(Object result) {
                UI.dismissProgressDlg(dialog);
                if (mDateKey != null) {
                    List<Entry> m = Application.mDayEntries.get(mDateKey);
                    if (m != null) {
                        Iterator<Entry> iter = m.iterator();

                        while (iter.hasNext()) {
                            Entry entry = iter.next();

                            // Removal goes through the iterator so the list can change while it is
                            // being walked; only the first match is removed before the loop stops.
                            if (entry.id.compareTo(idE) == 0) {
                                iter.remove();
                                Application.setUpdatedEntries(mDateKey, m);
                                // to make sure we have Home reloaded
                                Application.mUpdatedEntries.mModified = true;
                                break;
                            }
                        }
                    }
                }
                finish();
            }

            @Override
            public void onTaskFailed(Object result) {
                UI.dismissProgressDlg(dialog);
                // do not share the exception text with the user
                showErrorDialog();
            }
        });
    }

    /**
     * Opens AddEditMomentActivity in edit mode with both ids and the entry's type, but only when
     * the entry loads and both ids are set; this dialog closes in either case.
     */
    private void editEntry(final Long idE, Long idJ) {
        Entry entry = getEntry();
        if (entry != null && idE != null && idJ != null && idE != -1 && idJ != -1) {
            Intent addEditMoment = new Intent(this, AddEditMomentActivity.class);
            addEditMoment.putExtra("EditMomentClicked", true);
            addEditMoment.putExtra("journalId", idJ);
            addEditMoment.putExtra("entryId", idE);
            addEditMoment.putExtra("TYPE", entry.type);
            startActivity(addEditMoment);
        }
        finish();
    }

    /**
     * Sets the entry's pinnedTimestamp to the current time in milliseconds and saves it through
     * updateEntryAsync. On success the local entry is added to the day list for the returned
     * entry's date key, and that day is marked updated. On failure a retry toast is shown. The
     * activity finishes from these callbacks.
     */
    private void pinAsDayPhoto(final Long idE, Long idJ) {
        if (idE != null && idJ != null && idE != -1 && idJ != -1) {

            final Entry entry = Application.appDB.getSingleEntry(idE, true);
            if (entry.id.equals(idE)) {
                entry.pinnedTimestamp = (new java.util.Date()).getTime();
                mEntriesApi.updateEntryAsync(entry, new TinyCallback() {
                    @Override
                    public void onTaskCompleted(Object result) {
                        String dateKey = getDateKey((Entry) result);
                        Application.addDayEntry(dateKey, entry);
                        Application.setUpdatedEntries(dateKey);
                        finish();
                    }

                    @Override
                    public void onTaskFailed(Object result) {
                        Toast.makeText(getApplicationContext(), R.string.toast_tryAgain, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
            }
        }
    }

    /**
     * Delegates to Entry.getDateKey, the key the Application day lists are stored under.
     */
    private String getDateKey(Entry result) {
        return result.getDateKey();
    }

    /**
     * A missing source leaves the destination as it was. Errors are logged rather than thrown and
     * remove the destination, so callers check that it exists before sharing.
     */
    public static void copyFile(String inputPath, String outputPath) {
        try {
            File fin = new File(inputPath);
            File fout = new File(outputPath);
            if (fin.exists()) {
                // FileUtils.copyFile creates missing parent folders and overwrites an existing
                // destination.
                FileUtils.copyFile(fin, fout);
            }
        } catch (Exception ex) {
            EventLog.logException(ex);
            new File(outputPath).delete();
        }
    }


    /**
     * Skipped while the activity is finishing, since the dialog would attach to a window that is
     * going away; its only button closes the activity.
     */
    private void showErrorDialog() {
        if (isFinishing()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.DialogInfo_error_title)
                .setMessage(R.string.DialogInfo_error_delete)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setIcon(R.drawable.ic_warning_grey)
                .show();
    }

    /**
     * Every opening of the delete prompt counts toward a stored counter, whether or not the user
     * confirms. Once the counter reaches Application.getBannerFrequency, the longer explanation
     * dialog is shown instead and the counter resets. With a frequency of 5, taps at counts 0 to 4
     * show the plain question and raise the count to 5; the sixth tap shows the explanation and
     * resets it to 0.
     */
    private void showDeleteDialog() {

        long deleteActions = SharedPreferencesT.getCountOfDeleteActions(DialogDayViewPageActivity.this);

        if (deleteActions >= Application.getBannerFrequency()) {
            new AlertDialog.Builder(getDialogTheme())
                    .setTitle(R.string.deleteMoment_dialog_explanationTitle)
                    .setIcon(R.drawable.ic_warning_red)
                    .setMessage(R.string.deleteMoment_dialog_explanation)
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // The ids are read when yes is tapped, not when the dialog is built.
                            delEntry(entryId, journalId);
                        }
                    })
                    .setNegativeButton(R.string.no, null).show();
            SharedPreferencesT.setCountOfDeleteActions(DialogDayViewPageActivity.this, 0L);
        } else {

            new AlertDialog.Builder(getDialogTheme())
                    .setTitle(R.string.deleteMoment_dialog_Title)
                    .setIcon(R.drawable.ic_warning_grey)
                    .setMessage(R.string.deleteMoment_dialog_Question)
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            delEntry(entryId, journalId);
                        }
                    })
                    .setNegativeButton(R.string.no, null).show();

            SharedPreferencesT.setCountOfDeleteActions(DialogDayViewPageActivity.this, deleteActions + 1);
        }
    }

    /**
     * Handles only request code 3 from the download button; a grant starts the download, while a
     * denial or an empty result from a cancelled request does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 3) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                download();
            }
        }
    }

    /**
     * Wraps this activity in the alert dialog style so both delete prompts share its look.
     */
    public ContextThemeWrapper getDialogTheme() {
        return new ContextThemeWrapper(this, R.style.Widget_Melmelin_AlertDialog);
    }
}
