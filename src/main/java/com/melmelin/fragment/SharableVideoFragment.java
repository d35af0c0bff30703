/*
 * Shows a video made from journal entries and lets the user share or edit it. onCreateView reads
 * the entries and the skipCreate flag that newInstance put in the arguments and shows a progress
 * dialog. createVideo then runs generateVideoFile through an ApiAsyncTask on the thread pool
 * executor. When that finishes, it points the VideoView at the cache file and records the file
 * name in shareFileString. The prepared and error listeners dismiss the dialog, share copies the
 * recorded file into the public DCIM folder and sends it through a FileProvider URI, and
 * reloadEntries repeats the build under a fresh name.
 */
package com.melmelin.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.melmelin.R;
import com.melmelin.activity.ExistingMomentsActivity;
import com.melmelin.global.ApiAsyncTask;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.helpers.EditableFormFragment;
import com.melmelin.helpers.SharableFormFragment;
import com.melmelin.helpers.UI;
import com.melmelin.models.Entry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class SharableVideoFragment extends Fragment implements SharableFormFragment, EditableFormFragment {

    /**
     * Has to match the authority of a FileProvider declared for the app, or getUriForFile in share
     * throws IllegalArgumentException.
     */
    public static final String AUTHORITY = "com.melmelin.fileprovider";

    private MaterialDesignActivity parentActivity;
    private ArrayList<Entry> entries;
    private VideoView videoView;
    private ImageView loadingImageView;
    /**
     * When true, a cached video file larger than 1024 bytes is reused rather than rebuilt.
     */
    private boolean skipCreate;

    /**
     * The cache file name that share sends; createVideo replaces it after each successful run.
     */
    private String shareFileString = "happyholidays.mp4";

    private Dialog progressDialog;

    public SharableVideoFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        parentActivity = (MaterialDesignActivity) getActivity();
        // The arguments exist only when the fragment was made through newInstance; otherwise
        // getArguments() is null and this throws.
        entries = getArguments().getParcelableArrayList("entries");
        skipCreate = getArguments().getBoolean("skipCreate");

        View window = inflater.inflate(R.layout.fragment_sharable_video, container, false);

        videoView = window.findViewById(R.id.fragment_sharable_videoView);
        loadingImageView = window.findViewById(R.id.fragment_sharable_loading);

        Rect bounds = new Rect();
        parentActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(bounds);
        int width = bounds.width();

        // Height is 9/16 of the visible width, truncated; for example a width of 1080 gives 607.5,
        // stored as 607.
        int height = (int) (width * .5625f); // 16:9
        loadingImageView.setMaxHeight(height);

        progressDialog = new Dialog(parentActivity);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDialog.setContentView(new ProgressBar(parentActivity), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Shown before createVideo starts. It is dismissed in onPrepared, onError or onDestroy.
        progressDialog.show();

        createVideo();

        MediaController mediaController = new MediaController(parentActivity);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            // Close the progress bar and play the video
            public void onPrepared(MediaPlayer mp) {
                UI.dismissProgressDlg(progressDialog);
                loadingImageView.setVisibility(View.GONE);
                videoView.start();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            // If the video view cant load the video then show an error dialog and return to the previous screen
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                UI.dismissProgressDlg(progressDialog);
                loadingImageView.setVisibility(View.GONE);
                showErrorDialog();
                // Returning true marks the error as handled, so VideoView shows no default error
                // dialog and no completion callback follows.
                return true;
            }
        });

        parentActivity.setViewToToolbarHeight(window, R.id.header_space);
        parentActivity.showShare(true);
        parentActivity.showEdit(true);
        parentActivity.setTitle("Happy holidays");
        return window;
    }

    /**
     * Reuses a cached copy only when it is larger than 1024 bytes; a missing or shorter file, such
     * as a 500-byte partial copy, is overwritten from the asset. An asset that is truly 1024 bytes
     * or smaller is therefore copied again on every call.
     */
    public static File getAssetFile(Context context, String assetName, String destinationPath) throws IOException {
        File outFile = new File(context.getCacheDir(), destinationPath);
        if (outFile.exists() && outFile.length() > 1024) {
            return outFile;
        }

        IOException exception = verifyCopy(context, assetName, outFile);
        if (exception != null) {
            throw new IOException("Could not open", exception);
        }
        return outFile;
    }

    // Copies the asset into the file; returns the failure, or null on success
    private static IOException verifyCopy(Context context, String assetName, File outFile) {
        try (InputStream in = context.getAssets().open(assetName);
             FileOutputStream out = new FileOutputStream(outFile)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            return e;
        }
        return null;
    }

    /**
     * Deletes cache files whose names match sharableVideo, then anything, then .jpg, such as
     * sharableVideo0.jpg or sharableVideo12.jpg; a failed delete is logged and the loop goes on.
     */
    public static void cleanupVideoFiles(Activity context) {
        // Delete old sharable video images from the cache directory
        final File cacheDir = context.getCacheDir();
        File[] toBeDeleted = cacheDir.listFiles(new FilenameFilter() {
            public boolean accept(final File dir, final String name) {
                return name.matches("sharableVideo.*\\.jpg");
            }
        });

        for (File loopFile : toBeDeleted) {
            if (!loopFile.delete()) EventLog.e("SharableVideoFragment", "Can't remove " + loopFile.getAbsolutePath());
        }
    }

    public static void generateVideoFile(Activity activity, List<Entry> entries, String videoFilename) {
        // With no entries given, falls back to the current journal's loved entries, tops them up
        // to seven with other entries of that journal, then keeps the first seven. For example, 3
        // loved entries ask for 4 more, while 9 loved give neededEntries of -2 and are cut to 7 by
        // subList. Each step logs its own failure and lets the rest continue.
        if (entries.size() < 1) {
            try {
                entries = Application.appDB.getLovedEntryByJournal(Application.journal.id);
            } catch (Exception e) {
                EventLog.e("SharableVideoFragment", "Could not load most loved", e);
            }
            try {
                int neededEntries = 7 - entries.size();
                if (neededEntries > 0) {
                    entries.addAll(Application.appDB.getEntries(Application.journal.id, neededEntries));
                }
                if (entries.size() > 7) {
                    entries = entries.subList(0, 7);
                }
            } catch (Exception e) {
                EventLog.e("SharableVideoFragment", "Could not load default entries", e);
            }
        }

        // Runs before the cover image copy below, so sharableVideo0.jpg is always deleted and
        // freshly copied, while tb.aac is reused once cached.
        cleanupVideoFiles(activity);

        if (!entries.isEmpty()) {
            for (Entry entry : entries) {
                if (entry.type.equals("PHOTO") && entry.blobLarge != null && !entry.blobLarge.isEmpty()) {
                }
            }
        }

        // GET AUDIO FILE
        try {
            // Copy failures here are only printed; the method carries on.
            getAssetFile(activity, "tb.aac", "tb.aac");
        } catch (IOException e) {
            e.printStackTrace();
        }

        // GET COVER IMAGE	
        try {
            getAssetFile(activity, "sharableVideo0.jpg", "sharableVideo" + 0 + ".jpg");
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Integer division over the entry count plus one, e.g. 7 entries give 28 / 8 = 3 and the
        // string "1/3"; 3 entries give 7 and "1/7".
        int photoLength = 28 / (entries.size() + 1);
        String switchTime = "1/" + photoLength;
    }

    /**
     * The per-journal name, e.g. journal id 42 gives "happyholidays42.mp4".
     */
    public void createVideo() {
        String videoFilename = "happyholidays" + Application.journal.id + ".mp4";

        createVideo(videoFilename);
    }

    public void createVideo(final String videoFilename) {

        new ApiAsyncTask<Boolean>(parentActivity, Thread.currentThread().getStackTrace()) {
            @Override
            protected Boolean onMyExecute(Object... params) {
                File videoFile = new File(parentActivity.getCacheDir() + "/" + videoFilename);
                // Rebuilds unless skipCreate is true and a file over 1024 bytes already exists;
                // with skipCreate false the build always runs.
                if (!skipCreate || !videoFile.exists() || videoFile.length() <= 1024)
                    generateVideoFile(parentActivity, entries, videoFilename);
                return true;
            }

            @Override
            protected void onMyPostExecute(Boolean result) {
                if (result) {
                    videoView.setVideoPath(parentActivity.getCacheDir() + "/" + videoFilename);
                    // Installs the same start-on-prepared behaviour again, because reloadEntries
                    // clears the listener before starting a new build.
                    videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                        // Close the progress bar and play the video
                        public void onPrepared(MediaPlayer mp) {
                            UI.dismissProgressDlg(progressDialog);
                            loadingImageView.setVisibility(View.GONE);
                            videoView.start();
                        }
                    });
                    // From here on, share sends this file.
                    shareFileString = videoFilename;

                    try {
                        String newFileName = "happyholidays" + Application.journal.id + ".mp4";
                        // Only a time-stamped name from reloadEntries differs; its video is copied
                        // in the background to the per-journal name that the no-argument
                        // createVideo and the skipCreate check look for.
                        if (!newFileName.equals(videoFilename)) {
                            EventLog.i("SharableVideoFragment", "Copying video from " + videoFilename);

                            new ApiAsyncTask<Boolean>(parentActivity, Thread.currentThread().getStackTrace()) {
                                @Override
                                protected Boolean onMyExecute(Object... params) {
                                    copyFile(parentActivity.getCacheDir() + "/" + videoFilename, parentActivity.getCacheDir() + "/" + "happyholidays" + Application.journal.id + ".mp4");
                                    return true;
                                }
                            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    } catch (Exception e) {
                        EventLog.e("SharableVideoFragment", "Couldn't set as main video file");
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Stopping playback here keeps the video from running while the screen is not visible.
     */
    public void onStop() {
        super.onStop();
        //Stop video when the Activity is not visible		
        if (videoView != null) videoView.stopPlayback();
    }

    /**
     * The only button sends the user back to the previous screen, since there is no video to show.
     */
    private void showErrorDialog() {
        new AlertDialog.Builder(parentActivity)
                .setTitle(R.string.DialogInfo_error_title)
                .setMessage(R.string.DialogInfo_video_share)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        //If the video can't load, just return to previous screen
                        parentActivity.onBackPressed();
                    }

                })
                .setIcon(R.drawable.ic_warning_grey)
                .show();
    }

    public void onDestroy() {
        // The progress dialog is dismissed before the fragment is destroyed, covering a build that
        // never reached onPrepared or onError.
        if (progressDialog != null) UI.dismissProgressDlg(progressDialog);
        super.onDestroy();
    }

    public static SharableVideoFragment newInstance(ArrayList<Entry> entries) {
        return newInstance(entries, false);
    }

    public static SharableVideoFragment newInstance(ArrayList<Entry> entries, boolean skipCreate) {
        SharableVideoFragment fragment = new SharableVideoFragment();
        Bundle args = new Bundle(1);
        args.putParcelableArrayList("entries", entries);
        args.putBoolean("skipCreate", skipCreate);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns true both after a copy and when the source does not exist, in which case nothing is
     * copied; it returns false only when an exception was caught and logged.
     */
    public static boolean copyFile(String sourceFileName, String destFileName) {
        try {
            File sourceFile = new File(sourceFileName);
            File destFile = new File(destFileName);
            // Only copy when the source file exists
            if (sourceFile.exists()) {
                FileUtils.copyFile(sourceFile, destFile);
            }

        } catch (Exception e) {
            EventLog.logException(e);
            return false;
        }
        return true;
    }

    @Override
    public void share() {
        //Create intent

        File shareFile = new File(parentActivity.getCacheDir() + "/" + shareFileString);
        // Does nothing when the cache file is missing, and returns silently when the copy into
        // DCIM fails.
        if (shareFile.exists()) {

            String fileLocation = shareFile.getAbsolutePath();
            String externalFileName = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), shareFileString).getAbsolutePath();
            File externalSharedFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), shareFileString);
            if (!copyFile(fileLocation, externalFileName)) {
                return;
            }

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            //Setting message type
            shareIntent.setType("video/mp4");
            //Adding subject of email
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.video_shareViaEmail_subject));
            //Adding text to email
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.video_shareViaEmail_body));
            // Lets the app chosen from the chooser read the content URI, which points at the DCIM
            // copy rather than the cache file.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //Added attachment
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(parentActivity, AUTHORITY, externalSharedFile));
            //Starting intent
            startActivity(Intent.createChooser(shareIntent, getString(R.string.video_share_shareViaEmail_title)));
        }
    }

    /**
     * Clears the prepared listener and shows the loading state again until the rebuilt video is
     * ready; the new file is named with the current time in milliseconds plus ".mp4", so it never
     * matches the per-journal name and is copied to it once built.
     */
    public void reloadEntries(ArrayList<Entry> entries) {
        this.entries = entries;
        this.skipCreate = false;
        videoView.setOnPreparedListener(null);
        progressDialog.show();
        loadingImageView.setVisibility(View.VISIBLE);
        createVideo(new Date().getTime() + ".mp4");
    }

    @Override
    public void editForm() {
        // Opens the moment picker with hideText set to true; no result is awaited here.
        Intent intent = new Intent(parentActivity, ExistingMomentsActivity.class);
        intent.putExtra("hideText", true);
        startActivity(intent);
    }
}
