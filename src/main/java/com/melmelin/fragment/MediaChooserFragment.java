/*
 * Lets the user browse one media-store album of photos or videos as a date-grouped grid with a
 * swipeable preview pager above it, pick entries, or capture a new photo or video with the camera,
 * and passes every choice to the hosting AddEditMomentActivity, which owns the selection.
 * onCreateView reads the TYPE and permission arguments, loads the first album and calls
 * selectEntriesForAlbum. That method builds a flat grid list with date-slot items and a pager list
 * without them, both from the same entry objects, and links the two through a page-change
 * callback. showPreview and togglePagerEntry keep grid, pager and activity selection in step,
 * while camera and permission requests are matched to their results by request codes 4, 102 and
 * 103. onAttach must run before onCreateView because it loads the journal flags that the banner
 * logic reads.
 */
package com.melmelin.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melmelin.R;
import com.melmelin.activity.AddEditMomentActivity;
import com.melmelin.activity.PayWallActivity;
import com.melmelin.adapters.latest.MediaChooserAdapter;
import com.melmelin.adapters.latest.MediaChooserAdapterView;
import com.melmelin.adapters.latest.MediaViewpagerAdapter;
import com.melmelin.analytics.Analytics;
import com.melmelin.analytics.TrackableFeatures.AddMomentTrackable;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.global.SharedPreferencesT;
import com.melmelin.helpers.SaveableFormFragment;
import com.melmelin.model.UserType;
import com.melmelin.models.Album;
import com.melmelin.models.DateSlot;
import com.melmelin.models.EntryType;
import com.melmelin.models.MediaStoreEntry;
import com.melmelin.util.MediaStoreUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.joda.time.MutableDateTime;

/**
 * Both adapters are constructed with this fragment, and its MediaChooserAdapterView methods
 * showPreview and togglePagerEntry update the shared selection; saveForm fulfils
 * SaveableFormFragment and decides whether the flow may move on to editing.
 */
public class MediaChooserFragment extends Fragment implements SaveableFormFragment, MediaChooserAdapterView {
    public static final String TAG = "MediaChooserFragment";
    public static final String IMAGE_TAG = "ImagePickerFragment";
    public static final String VIDEO_TAG = "VideoPickerFragment";
    /**
     * Content-URI authority handed to FileProvider when sharing the camera output file; it has to
     * match a provider declared for the app, or getUriForFile throws.
     */
    public static final String AUTHORITY = "com.melmelin.fileprovider";

    /**
     * Grid column count: an item whose view type is 0 fills all 4 columns and sits alone on its
     * row, while any other item fills one column, so four thumbnails share a row.
     */
    private static final Integer SPAN_COUNT_DATE = 4;
    private static final Integer SPAN_COUNT_IMAGE = 1;
    /**
     * Cap on entries the activity may hold before another photo selection is refused with a
     * dialog; with 20 already chosen, a 21st tap only shows the dialog.
     */
    private static final int MAX_PHOTO_ENTRY_SIZE = 20;

    private ConstraintLayout mRootView;

    public AddEditMomentActivity mAddEditMomentActivity;

    public TextView mEmptyAlbumTextView;
    private LinearLayout mNoPermissionLinearLayout;
    private ConstraintLayout mMediaChooserLinearLayout;
    private ViewPager2 mMediaPreviewViewPager;
    private RecyclerView mMomentsRecyclerView;

    private ImageView placeholderImageView;
    private TextView placeholderTitle;
    private TextView placeholderText;

    private MediaChooserAdapter mediaChooserAdapter;
    private MediaViewpagerAdapter mediaViewpagerAdapter;
    private GridLayoutManager gridLayoutManager;

    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    private RecyclerView.SmoothScroller scroller;

    /**
     * Photo or video mode, taken from the TYPE argument in onCreateView; it drives the album
     * query, the camera intent, single- or multi-select behaviour and analytics.
     */
    private EntryType mEntryType = EntryType.PHOTO;
    /**
     * Entry last tapped in the grid; saveForm reads its length when checking a free user's video
     * against the limit.
     */
    public MediaStoreEntry mPreviewedEntry = null;
    private Album selectedAlbum;
    /**
     * Stays false unless the arguments carry the permission flag, so the no-permission screen is
     * the default.
     */
    private Boolean mReadExternalStoragePermission = false;

    private View mNoCameraPermissionsBanner;
    /**
     * Records whether the camera-permission banner is in the layout, so it is added at most once
     * and the premium banner is not added while it shows.
     */
    private Boolean mCameraPermissionBannerVisible = false;

    /**
     * Filled from Application in onAttach; these decide whether the premium banner may appear and
     * which length limit applies to free users' videos.
     */
    private boolean isCoOwner = false;
    private boolean isMultipleUploadEnable = false;
    private long videoUploadMaxLength = 0;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The cast assumes the host is an AddEditMomentActivity; every later step uses this
        // reference for selection state, settings intents and dialogs.
        mAddEditMomentActivity = (AddEditMomentActivity) getActivity();

        mRootView = (ConstraintLayout) inflater.inflate(
                R.layout.fragment_media_chooser,
                container,
                false
        );

        mNoPermissionLinearLayout = mRootView.findViewById(R.id.media_chooser_noPermissions_linearLayout);
        mMediaChooserLinearLayout = mRootView.findViewById(R.id.media_chooser_content_linearLayout);
        mMediaPreviewViewPager = mRootView.findViewById(R.id.media_chooser_preview_viewPager);
        mMomentsRecyclerView = mRootView.findViewById(R.id.media_chooser_media_recyclerView);
        mEmptyAlbumTextView = mRootView.findViewById(R.id.media_chooser_emptyAlbum_textView);
        placeholderImageView = mRootView.findViewById(R.id.placeholder_img);
        placeholderTitle = mRootView.findViewById(R.id.placeholder_title);
        placeholderText = mRootView.findViewById(R.id.placeholder_subtitle);

        mEmptyAlbumTextView.setVisibility(View.GONE);

        Bundle args = getArguments();

        // A missing TYPE argument falls back to photo mode.
        mEntryType = EntryType.find(args.getString("TYPE", "PHOTO"));

        if (args.containsKey("readExternalStoragePermission")) {
            mReadExternalStoragePermission = args.getBoolean("readExternalStoragePermission");
        }

        // With read access the grid and pager are wired up; without it only the explanation and a
        // button leading to the app's settings screen are shown.
        if (mReadExternalStoragePermission) {
            mNoPermissionLinearLayout.setVisibility(View.GONE);
            mMediaChooserLinearLayout.setVisibility(View.VISIBLE);

            mediaChooserAdapter = new MediaChooserAdapter(this);

            try {
                // Starts on the first album returned; when there are none, get(0) throws
                // IndexOutOfBoundsException and the catch below shows the placeholder instead of
                // the grid.
                selectedAlbum = MediaStoreUtil.getAlbumsFromMediaStore(
                        requireContext(),
                        mEntryType
                ).get(0);

                gridLayoutManager = new GridLayoutManager(requireContext(), SPAN_COUNT_DATE);

                // Per-position width lookup for the grid; it asks the adapter for the view type,
                // so it gives correct spans only after the adapter holds the flat list.
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        switch (mediaChooserAdapter.getItemViewType(position)) {
                            case 0:
                                return SPAN_COUNT_DATE;
                            default:
                                return SPAN_COUNT_IMAGE;
                        }
                    }
                });

                // Content updates do not change the RecyclerView's own size, so it can skip
                // relayout of the container when items change.
                mMomentsRecyclerView.setHasFixedSize(true);
                mMomentsRecyclerView.setLayoutManager(gridLayoutManager);
                mMomentsRecyclerView.setAdapter(mediaChooserAdapter);

                // Pager and grid must both have adapters before selectEntriesForAlbum fills them
                // and registers the page callback.
                mediaViewpagerAdapter = new MediaViewpagerAdapter(this);
                mMediaPreviewViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
                mMediaPreviewViewPager.setAdapter(mediaViewpagerAdapter);

                selectEntriesForAlbum();
            } catch (IndexOutOfBoundsException e) {
                EventLog.i(TAG, "couldn't find any albums");

                // An empty album list leaves the grid empty and swaps the pager for the
                // placeholder.
                mediaChooserAdapter.clearAll();

                togglePlaceholder(View.VISIBLE);
            }
        } else {
            mNoPermissionLinearLayout.setVisibility(View.VISIBLE);
            mMediaChooserLinearLayout.setVisibility(View.GONE);

            Button permissionButton = mNoPermissionLinearLayout.findViewById(R.id.media_chooser_noPermissions_button);

            permissionButton.setOnClickListener(view -> {
                // The onboarding-done flag picks which analytics event family is logged; the same
                // pattern recurs for the other tracked taps below.
                if (SharedPreferencesT.getAddMomentOnboardingDone(mAddEditMomentActivity)) {
                    Analytics.trackEvent(AddMomentTrackable.Event.MEDIA_ACCESS_PERMISSION_SETTINGS_BUTTON.trackableEvent);
                } else {
                    Analytics.trackEvent(AddMomentTrackable.OnboardingEvent.MEDIA_ACCESS_PERMISSION_SETTINGS_BUTTON.trackableEvent);
                }
                Intent i = new Intent();
                i.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package: URI opens this app's details page in system settings, where the
                // user can grant media access manually.
                i.setData(Uri.parse("package:" + mAddEditMomentActivity.getPackageName()));
                mAddEditMomentActivity.startActivity(i);
            });
        }

        // Looked up before being taken out of the layout so the field keeps a reference for
        // re-inserting it later.
        mNoCameraPermissionsBanner = mRootView.findViewById(R.id.media_chooser_cameraPermissions_linearLayout);

        FrameLayout frameLayout = mRootView.findViewById(R.id.media_chooser_cameraPermissionsSettings_frameLayout);

        frameLayout.setOnClickListener(view -> {
            Intent i = new Intent();
            i.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            i.setData(Uri.parse("package:" + mAddEditMomentActivity.getPackageName()));
            mAddEditMomentActivity.startActivity(i);
        });

        // Removed at start; onRequestPermissionsResult inserts it again at index 1 when camera
        // access is denied without further prompting.
        mRootView.removeView(mNoCameraPermissionsBanner);

        TextView mCameraTextView = mRootView.findViewById(R.id.media_chooser_camera_textView);

        mCameraTextView.setOnClickListener(v -> {
            if (mEntryType == EntryType.PHOTO) {
                if (SharedPreferencesT.getAddMomentOnboardingDone(mAddEditMomentActivity)) {
                    Analytics.trackEvent(AddMomentTrackable.Event.IMAGE_PICKER_CAMERA_BUTTON.trackableEvent);
                } else {
                    Analytics.trackEvent(AddMomentTrackable.OnboardingEvent.IMAGE_PICKER_CAMERA_BUTTON.trackableEvent);
                }
            } else if (mEntryType == EntryType.VIDEO) {
                Analytics.trackEvent(AddMomentTrackable.Event.VIDEO_PICKER_CAMERA_BUTTON.trackableEvent);
            }

            // Checked on every tap, because the permission can be revoked from settings while the
            // screen is open.
            int permissionCheck = ActivityCompat.checkSelfPermission(
                    mAddEditMomentActivity,
                    Manifest.permission.CAMERA
            );

            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                Log.i(TAG, "Camera permissions has NOT been granted. Requesting permissions.");

                // Request code 4 is the one onRequestPermissionsResult matches; the camera is
                // opened from there once the user grants access.
                requestPermissions(
                        new String[]{Manifest.permission.CAMERA},
                        4
                );
            } else {
                Log.i(TAG, "Camera permissions have already been granted. Displaying Camera");

                // Removing a view that is not attached has no effect, so this also runs when the
                // banner was never shown.
                mRootView.removeView(mNoCameraPermissionsBanner);
                mCameraPermissionBannerVisible = false;

                onCamera();
            }
        });

        TextView mAlbumTextView = mRootView.findViewById(R.id.media_chooser_albums_textView);

        mAlbumTextView.setOnClickListener(v -> {
            if (mEntryType == EntryType.PHOTO) {
                if (SharedPreferencesT.getAddMomentOnboardingDone(mAddEditMomentActivity)) {
                    Analytics.trackEvent(AddMomentTrackable.Event.IMAGE_PICKER_ALBUM_BUTTON.trackableEvent);
                } else {
                    Analytics.trackEvent(AddMomentTrackable.OnboardingEvent.IMAGE_PICKER_ALBUM_BUTTON.trackableEvent);
                }
            } else if (mEntryType == EntryType.VIDEO) {
                Analytics.trackEvent(AddMomentTrackable.Event.VIDEO_PICKER_ALBUM_BUTTON.trackableEvent);
            }
            onListAlbums();
        });

        mAddEditMomentActivity.setViewToToolbarHeight(mRootView, R.id.media_chooser_toolbar_space);

        // The premium banner is removed up front too and only re-added at index 1 for co-owners
        // without multiple upload, with no camera banner showing, in video mode, when showBanner
        // allows.
        View premiumBanner = mRootView.findViewById(R.id.media_chooser_premiumBanner_linearLayout);

        mRootView.removeView(premiumBanner);

        if (!isMultipleUploadEnable && isCoOwner && !mCameraPermissionBannerVisible) {
            // showBanner is evaluated first, so its view counter advances on every qualifying open
            // in photo mode too, even though the banner is only added for video.
            if (showBanner() && mEntryType.equals(EntryType.VIDEO)) {
                mRootView.addView(premiumBanner, 1);

                FrameLayout mPremiumBannerButton = premiumBanner.findViewById(R.id.media_chooser_bannerUpgrade_frameLayout);

                mPremiumBannerButton.setOnClickListener(v -> {
                    // The upgrade button does nothing for users who already hold an active
                    // subscription.
                    if (!Application.hasActiveSubscription()) {
                        startActivity(new Intent(requireActivity(), PayWallActivity.class));
                    }
                });

                FrameLayout mPremiumBannerDismissButton = premiumBanner.findViewById(R.id.media_chooser_bannerDismiss_frameLayout);

                mPremiumBannerDismissButton.setOnClickListener(v -> mRootView.removeView(premiumBanner));
            }
        }

        return mRootView;
    }

    /**
     * Marks entries whose mediaStoreId appears in the activity's selected list, so reopening an
     * album shows earlier picks as selected. The grid list holds these same objects, so one pass
     * updates grid and pager alike; the cost is entries times selections.
     */
    private void transformSelectedEntries(List<MediaStoreEntry> mediaStoreEntries) {
        for (MediaStoreEntry mediaStoreEntry : mediaStoreEntries) {
            for (int j = 0; j < mAddEditMomentActivity.getSelectedList().size(); j++) {
                if (mediaStoreEntry.mediaStoreId.equals(mAddEditMomentActivity.getSelectedList().get(j))) {
                    mediaStoreEntry.setSelected(true);
                }
            }
        }
    }

    /**
     * Reloads grid and pager for selectedAlbum and mEntryType; it runs on first load and again
     * whenever another album is picked.
     */
    private void selectEntriesForAlbum() {
        // Drops the previous album's callback so callbacks do not pile up and a stale one does not
        // scroll the new grid.
        if (pageChangeCallback != null) {
            mMediaPreviewViewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }

        List<DateSlot> dateSlots = MediaStoreUtil.getDateSlots(
                requireContext(),
                selectedAlbum,
                mEntryType
        );

        List<MediaStoreEntry> mediaStoreEntriesFlat = new ArrayList<>();

        List<MediaStoreEntry> mediaStoreEntries = MediaStoreUtil.getEntriesForDateSlots(
                requireContext(),
                selectedAlbum,
                dateSlots,
                mEntryType
        );

        // Entries must arrive grouped in the same order as dateSlots, since each change of
        // dateSlot consumes the next slot from the front of that list. Example: entries A and B in
        // slot 1 and C in slot 2 give the grid list [slot 1, A, B, slot 2, C], while the pager
        // gets [A, B, C].
        if (dateSlots.size() > 0) {
            for (int i = 0; i < mediaStoreEntries.size(); i++) {
                if (i == 0) {
                    // A bare entry carrying only the date slot is placed in the grid list ahead of
                    // that slot's media.
                    MediaStoreEntry mediaStoreEntry = new MediaStoreEntry();
                    mediaStoreEntry.setDateSlot(dateSlots.get(0));
                    mediaStoreEntriesFlat.add(mediaStoreEntry);
                    mediaStoreEntriesFlat.add(mediaStoreEntries.get(i));
                    dateSlots.remove(0);
                } else {
                    // A new date item is inserted only where the slot differs from the previous
                    // entry's, so consecutive entries of one slot share a single date item.
                    if (!mediaStoreEntries.get(i).dateSlot.equals(mediaStoreEntries.get(i - 1).dateSlot)) {
                        MediaStoreEntry mediaStoreEntry = new MediaStoreEntry();
                        mediaStoreEntry.setDateSlot(dateSlots.get(0));
                        mediaStoreEntriesFlat.add(mediaStoreEntry);
                        dateSlots.remove(0);
                    }

                    mediaStoreEntriesFlat.add(mediaStoreEntries.get(i));
                }
            }

            // Selection flags are restored before the lists reach the adapters, so the first bind
            // already shows them.
            transformSelectedEntries(mediaStoreEntries);

            mediaChooserAdapter.setItems(mediaStoreEntriesFlat);
            mediaViewpagerAdapter.setItems(mediaStoreEntries);

            // SNAP_TO_START makes the smooth scroll stop with the target grid cell at the top edge
            // of the list.
            scroller = new LinearSmoothScroller(requireContext()) {
                @Override
                protected int getVerticalSnapPreference() {
                    return SNAP_TO_START;
                }
            };

            // The pager position has no headers, so the grid position is looked up by id. In the
            // example above, pager page 2 (C) is grid position 4; in video mode the pager may hold
            // only the selected video.
            pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    // smooth scroll the recyclerview
                    scroller.setTargetPosition(findGridIndex(
                            mediaViewpagerAdapter.getItems().get(position)
                    ));

                    // findGridIndex returns -1 for an entry absent from the grid, which equals
                    // RecyclerView.NO_POSITION, so the scroll is skipped.
                    if (scroller.getTargetPosition() != RecyclerView.NO_POSITION) {
                        gridLayoutManager.startSmoothScroll(scroller);
                    }
                }
            };

            mMediaPreviewViewPager.registerOnPageChangeCallback(pageChangeCallback);

            togglePlaceholder(View.GONE);
        } else {
            // No date slots means the album has nothing of this type; the grid is cleared and the
            // placeholder replaces the pager.
            mediaChooserAdapter.clearAll();
            togglePlaceholder(View.VISIBLE);

            EventLog.i(TAG, "couldn't find any date slots");
        }
    }

    /**
     * Linear scan comparing id() values over the grid list, date items included; returns the first
     * matching position or -1.
     */
    private int findGridIndex(MediaStoreEntry mediaStoreEntry) {
        for (int i = 0; i < mediaChooserAdapter.getItems().size(); i++) {
            if (mediaChooserAdapter.getItems().get(i).id().equals(mediaStoreEntry.id())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // melmelin event tracking
        if (mEntryType == EntryType.PHOTO) {
            // Screen views are logged once per view creation; entry types other than photo and
            // video are not tracked.
            Analytics.trackScreenView(AddMomentTrackable.Screen.IMAGE_PICKER.trackableScreen);
        } else if (mEntryType == EntryType.VIDEO) {
            Analytics.trackScreenView(AddMomentTrackable.Screen.VIDEO_PICKER.trackableScreen);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Loads the journal flags here because onAttach runs before onCreateView, which reads them
        // to decide on the premium banner.
        setJournalFeatures(context);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 4) {
            Log.i(TAG, "Received response for camera permissions request.");

            // An empty grantResults array, as after an interrupted request, is handled as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mRootView.removeView(mNoCameraPermissionsBanner);
                mCameraPermissionBannerVisible = false;

                onCamera();

                if (SharedPreferencesT.getAddMomentOnboardingDone(mAddEditMomentActivity)) {
                    Analytics.trackEvent(AddMomentTrackable.Event.CAMERA_ACCESS_PERMISSION_GRANTED.trackableEvent);
                } else {
                    Analytics.trackEvent(AddMomentTrackable.OnboardingEvent.CAMERA_ACCESS_PERMISSION_GRANTED.trackableEvent);
                }
            } else {
                if (SharedPreferencesT.getAddMomentOnboardingDone(mAddEditMomentActivity)) {
                    Analytics.trackEvent(AddMomentTrackable.Event.CAMERA_ACCESS_PERMISSION_DENIED.trackableEvent);
                } else {
                    Analytics.trackEvent(AddMomentTrackable.OnboardingEvent.CAMERA_ACCESS_PERMISSION_DENIED.trackableEvent);
                }

                // Just after a denial, a false rationale result indicates the system will not
                // prompt again, so the banner pointing to app settings is added, once.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    if (!mCameraPermissionBannerVisible) {
                        mRootView.addView(mNoCameraPermissionsBanner, 1);
                        mCameraPermissionBannerVisible = true;
                    }
                }
            }
        }
    }

    public void onCamera() {
        // Chooses the capture intent by mode; any other entry type does nothing.
        switch (mEntryType) {
            case PHOTO:
                dispatchTakePictureIntent();
                break;
            case VIDEO:
                dispatchTakeVideoIntent();
                break;
            default:
        }
    }

    /**
     * createTempFile puts a random number between prefix and suffix, so two captures in the same
     * millisecond still get separate files. The absolute path is stored on the activity because
     * the camera app writes to the given URI and onActivityResult must find the file again.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String imageFileName = "melmelin_camera_" + timeStamp;
        File storageDir = mAddEditMomentActivity.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES
        );
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        mAddEditMomentActivity.mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // resolveActivity returns null when no app can handle the capture intent; then nothing
        // happens and no file is created.
        if (takePictureIntent.resolveActivity(mAddEditMomentActivity.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                Log.e(TAG, "Couldn't create the photo file", ex);
                Toast.makeText(
                        mAddEditMomentActivity,
                        "Couldn't create a file for the photo",
                        Toast.LENGTH_LONG
                ).show();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // A FileProvider content URI lets the camera app write into this app's own
                // pictures directory.
                Uri photoURI = FileProvider.getUriForFile(
                        mAddEditMomentActivity,
                        AUTHORITY,
                        photoFile
                );
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Request code 102 routes the result to the photo branch of onActivityResult.
                startActivityForResult(
                        takePictureIntent,
                        102
                );
            }
        }
    }

    private void dispatchTakeVideoIntent() {
        // No output location is supplied, so the camera app chooses one and returns its URI in the
        // result intent, read under request code 103.
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

        if (takeVideoIntent.resolveActivity(mAddEditMomentActivity.getPackageManager()) != null) {
            startActivityForResult(takeVideoIntent, 103);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed captures leave the current selection untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 102:
                    // The photo is located through the path stored by createImageFile; the result
                    // intent is not read because the output went to EXTRA_OUTPUT.
                    if (!TextUtils.isEmpty(mAddEditMomentActivity.mCurrentPhotoPath)) {
                        File f = new File(mAddEditMomentActivity.mCurrentPhotoPath);
                        if (f.exists()) {
                            // Asks the media scanner to index the new photo; the completion
                            // callback ignores the result.
                            MediaScannerConnection.scanFile(
                                    mAddEditMomentActivity,
                                    new String[]{f.toString()},
                                    null,
                                    (path, uri) -> {
                                    }
                            );

                            String uri = f.getAbsolutePath();

                            // A capture replaces whatever was picked before: entries are cleared,
                            // the photo is added stamped with the current time, and the user goes
                            // straight to editing.
                            mAddEditMomentActivity.clearEntries();

                            mAddEditMomentActivity.addEntry(
                                    EntryType.PHOTO,
                                    uri,
                                    new MutableDateTime().getMillis()
                            );

                            mAddEditMomentActivity.onNavigateToEditEntry(false);
                        }
                    }
                    break;
                case 103:
                    try {
                        // Any exception in this branch, such as from an absent result URI or an
                        // unreadable path, is printed and the capture is ignored.
                        Uri uri = data.getData();

                        String videoUri = getRealPathFromURI(uri);

                        File capturedVideo = new File(videoUri);

                        // A missing or zero-length file is skipped, so nothing is added for an
                        // aborted recording.
                        if (capturedVideo.exists() && capturedVideo.length() > 0) {
                            galleryAddPic(capturedVideo);

                            String uriString = capturedVideo.getAbsolutePath();

                            mAddEditMomentActivity.clearEntries();

                            mAddEditMomentActivity.addEntry(
                                    EntryType.VIDEO,
                                    uriString,
                                    new MutableDateTime().getMillis()
                            );

                            Uri selectedVideoUri = data.getData();
                            // The trimmer receives the content URI from the result, while the
                            // entry stores the resolved file path.
                            mAddEditMomentActivity.openVideoTrimmer(selectedVideoUri);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                default:
            }
        }
    }

    /**
     * Resolves a content URI to a file path by reading the DATA column of the first row; if the
     * resolver returns no cursor, the URI's own path is used. The cursor is closed in finally even
     * when reading fails.
     */
    private String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = mAddEditMomentActivity.getContentResolver().query(
                contentUri,
                null,
                null,
                null,
                null
        );

        String result;

        if (cursor == null) {
            result = contentUri.getPath();
        } else {
            try {
                cursor.moveToFirst();
                int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                result = cursor.getString(index);
            } finally {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Broadcasts a media-scan request for the given file so the recorded video is indexed.
     */
    private void galleryAddPic(File mCurrentPhotoPath) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(mCurrentPhotoPath);
        mediaScanIntent.setData(contentUri);
        mAddEditMomentActivity.sendBroadcast(mediaScanIntent);
    }

    /**
     * Shows a dialog of the albums for the current mode; picking one reloads both lists, refreshes
     * both adapters and saves the album name in preferences. With no albums only a toast appears.
     */
    public void onListAlbums() {
        final List<Album> albums = MediaStoreUtil.getAlbumsFromMediaStore(
                mAddEditMomentActivity,
                mEntryType
        );

        if (albums.size() == 0) {
            Toast.makeText(
                    mAddEditMomentActivity,
                    getString(R.string.mediaChooserFragment_folders_none),
                    Toast.LENGTH_LONG
            ).show();

            return;
        }

        // names is filled in the same order as albums, so the dialog's which index selects the
        // matching album.
        String[] names = new String[albums.size()];
        for (int i = 0; i < albums.size(); i++) {
            Album album = albums.get(i);
            names[i] = album.getName();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mAddEditMomentActivity);
        builder.setTitle(R.string.mediaChooserFragment_folders_title);
        builder.setItems(names, (dialog, which) -> {
            selectedAlbum = albums.get(which);
            selectEntriesForAlbum();
            mediaChooserAdapter.notifyDataSetChanged();
            mediaViewpagerAdapter.notifyDataSetChanged();
            SharedPreferencesT.setSelectedAlbum(mAddEditMomentActivity, selectedAlbum.getName());
            dialog.dismiss();
        });
        builder.show();
    }

    @Override
    public void showPreview(int index) {
        MediaStoreEntry mediaStoreEntry = mediaChooserAdapter.getItems().get(index);

        if (mediaStoreEntry.entryType == EntryType.PHOTO) {
            if (!mediaStoreEntry.isSelected()) {
                // Once the activity holds 20 entries a further selection is refused; deselecting
                // is never limited.
                if (mAddEditMomentActivity.getEntriesSize() >= MAX_PHOTO_ENTRY_SIZE) {
                    showMaxPhotoLimitDialog();
                    return;
                }

                mediaStoreEntry.setSelected(true);
                mediaChooserAdapter.notifyItemChanged(index);

                mAddEditMomentActivity.toggleEntry(mediaStoreEntry);

                for (int i = 0; i < mediaViewpagerAdapter.getItems().size(); i++) {
                    if (mediaViewpagerAdapter.getItems().get(i).id().equals(mediaStoreEntry.id())) {
                        mediaViewpagerAdapter.getItems().get(i).setSelected(true);
                        mediaViewpagerAdapter.notifyItemChanged(i);
                        int pageIndex = i;
                        // Posting defers the page change by 50 ms so the item-change notification
                        // goes out first; pageIndex is an effectively final copy the lambda can
                        // capture.
                        mMediaPreviewViewPager.postDelayed(() -> mMediaPreviewViewPager.setCurrentItem(
                                pageIndex,
                                true
                        ), 50);
                        break;
                    }
                }
            } else {
                mediaStoreEntry.setSelected(false);
                mediaChooserAdapter.notifyItemChanged(index);

                mAddEditMomentActivity.toggleEntry(mediaStoreEntry);

                // When the activity has no entries left, the pager item is left as it is.
                if (mAddEditMomentActivity.getEntriesSize() == 0) {
                    // do nothing
                } else {
                    for (int i = 0; i < mediaViewpagerAdapter.getItems().size(); i++) {
                        if (mediaViewpagerAdapter.getItems().get(i).id().equals(mediaStoreEntry.id())) {
                            mMediaPreviewViewPager.setCurrentItem(i, true);
                            mediaViewpagerAdapter.getItems().get(i).setSelected(false);
                            mediaViewpagerAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        } else {
            // Example: with video V1 selected and V2 tapped, V1 is cleared, the activity holds
            // only V2 and the pager shows V2 alone; tapping V2 again empties the activity and
            // unmarks pager page 0.
            for (int i = 0; i < mediaChooserAdapter.getItems().size(); i++) {
                if (mediaChooserAdapter.getItems().get(i).id().equals(mediaStoreEntry.id())) {
                    boolean selected = mediaChooserAdapter.getItems().get(i).isSelected();
                    mAddEditMomentActivity.clearEntries();
                    if (selected) {
                        mediaViewpagerAdapter.getItems().get(0).setSelected(false);
                        mediaViewpagerAdapter.notifyItemChanged(0);
                    } else {
                        mAddEditMomentActivity.addEntry(mediaStoreEntry);
                        // Double-brace initialisation builds a one-item list as an anonymous
                        // ArrayList subclass, which keeps a reference to this fragment.
                        mediaViewpagerAdapter.setItems(new ArrayList<MediaStoreEntry>(1) {
                            {
                                add(mediaStoreEntry);
                            }
                        });
                        mediaViewpagerAdapter.notifyItemChanged(0);
                    }
                    mediaChooserAdapter.getItems().get(i).setSelected(!selected);
                    mediaChooserAdapter.notifyItemChanged(i);
                } else {
                    mediaChooserAdapter.getItems().get(i).setSelected(false);
                    mediaChooserAdapter.notifyItemChanged(i);
                }
            }
        }

        // Recorded for every tap, whether it selected or deselected, and read later by
        // isSelectedVideoLongerThan.
        mPreviewedEntry = mediaStoreEntry;
    }

    @Override
    public void togglePagerEntry(MediaStoreEntry mediaStoreEntry, int position, boolean isSelected) {
        // position is a pager index. The matching grid item is looked up by id, since the pager
        // may hold only the selected video.
        int gridIndex = findGridIndex(mediaStoreEntry);

        if (isSelected) {
            mediaStoreEntry.setSelected(false);
            mediaViewpagerAdapter.notifyItemChanged(position);
            mediaChooserAdapter.getItems().get(gridIndex).setSelected(false);
            mediaChooserAdapter.notifyItemChanged(gridIndex);
            mAddEditMomentActivity.toggleEntry(mediaStoreEntry);
        } else {
            if (mAddEditMomentActivity.getEntriesSize() >= MAX_PHOTO_ENTRY_SIZE) {
                showMaxPhotoLimitDialog();
                return;
            }

            mediaStoreEntry.setSelected(true);
            mediaViewpagerAdapter.notifyItemChanged(position);
            mediaChooserAdapter.getItems().get(gridIndex).setSelected(true);
            mediaChooserAdapter.notifyItemChanged(gridIndex);
            mAddEditMomentActivity.toggleEntry(mediaStoreEntry);
        }
    }

    /**
     * Keeps a view counter in preferences: below the frequency it is incremented and false
     * returned; at or above it, it is reset to 0 and true returned. With a frequency of 3, calls
     * see 0, 1 and 2 and return false, then the fourth sees 3 and returns true, so the banner
     * comes on every fourth qualifying open.
     */
    public boolean showBanner() {
        long views = SharedPreferencesT.getMediaChooserViews(getActivity());

        if (views >= Application.getBannerFrequency()) {
            SharedPreferencesT.setMediaChooserViews(getActivity(), 0L);
            return true;
        }

        SharedPreferencesT.setMediaChooserViews(getActivity(), views + 1L);
        return false;
    }

    @Override
    public void saveForm() {
        HashMap<String, Object> params = new HashMap<>();

        if (mEntryType == EntryType.PHOTO) {
            // Only photo mode puts the count into params; the video event is sent with an empty
            // map.
            params.put("numberOfPhotosChosen", mAddEditMomentActivity.getEntriesSize());

            if (SharedPreferencesT.getAddMomentOnboardingDone(mAddEditMomentActivity)) {
                Analytics.trackEvent(
                        AddMomentTrackable.Event.IMAGE_PICKER_NEXT_BUTTON.trackableEvent,
                        params
                );
            } else {
                Analytics.trackEvent(
                        AddMomentTrackable.OnboardingEvent.IMAGE_PICKER_NEXT_BUTTON.trackableEvent,
                        params
                );
            }
        } else if (mEntryType == EntryType.VIDEO) {
            Analytics.trackEvent(
                    AddMomentTrackable.Event.VIDEO_PICKER_NEXT_BUTTON.trackableEvent,
                    params
            );

            // Only NEW_FREE users are held to videoUploadMaxLength.
            if (Application.getUserSubscriptionType() == UserType.NEW_FREE) {
                if (isSelectedVideoLongerThan(videoUploadMaxLength)) {
                    showVideoPremiumDialog(videoUploadMaxLength);
                    return;
                }
            }
        }

        if (mAddEditMomentActivity.hasEntries()) {
            mAddEditMomentActivity.onNavigateToEditEntry(false);
        }
    }

    private boolean isSelectedVideoLongerThan(long maxSecs) {
        // Returns false when the activity holds no entries; otherwise it checks the entry last
        // tapped in the grid.
        if (mAddEditMomentActivity.getEntriesSize() != 0) {
            return mPreviewedEntry.isLongerThan(maxSecs);
        }
        return false;
    }

    private void showVideoPremiumDialog(long videoUploadMaxLength) {
        // The purchase button opens the paywall and the continue button goes on to editing with
        // the long video; the limit is cast to int for the title text.
        AlertDialog.Builder builder = new AlertDialog.Builder(mAddEditMomentActivity.getDialogTheme());

        builder.setTitle(getString(
                R.string.maximumVideoLength_dialog_title,
                (int) videoUploadMaxLength
        ));

        builder.setMessage(R.string.maximumVideoLength_dialog_explain);
        builder.setPositiveButton(
                R.string.maximumVideoLength_dialog_button_purchase,
                (dialog, id) -> startActivity(new Intent(
                        requireActivity(),
                        PayWallActivity.class
                ))
        );

        builder.setNegativeButton(
                R.string.maximumVideoLength_dialog_button_continue,
                (dialog, id) -> mAddEditMomentActivity.onNavigateToEditEntry(false)
        );

        // Users with an active subscription are not shown the dialog.
        if (!Application.hasActiveSubscription()) {
            builder.show();
        }
    }

    /**
     * Copies the journal flags from Application so onCreateView and saveForm can read them without
     * asking again.
     */
    private void setJournalFeatures(Context context) {
        isCoOwner = Application.isCoOwner(context);
        isMultipleUploadEnable = Application.getMultipleUploadEnabled();
        videoUploadMaxLength = Application.getVideoUploadLength();
    }

    private void showMaxPhotoLimitDialog() {
        // Built with the AndroidX dialog builder and the activity's dialog theme; its only button
        // dismisses it.
        new androidx.appcompat.app.AlertDialog.Builder(mAddEditMomentActivity.getDialogTheme())
                .setIcon(R.drawable.ic_tb_logo)
                .setTitle(R.string.maximumPhotoUpload_dialog_title)
                .setMessage(R.string.maximumPhotoUpload_dialog_explain)
                .setNegativeButton(
                        R.string.ok,
                        (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Pager and placeholder are mutually exclusive: VISIBLE shows the placeholder and hides the
     * pager, while any other value shows the pager and applies that value to the placeholder
     * views.
     */
    private void togglePlaceholder(int visibility) {
        if (visibility == View.VISIBLE) {
            mMediaPreviewViewPager.setVisibility(View.GONE);
        } else {
            mMediaPreviewViewPager.setVisibility(View.VISIBLE);
        }
        placeholderImageView.setVisibility(visibility);
        placeholderTitle.setVisibility(visibility);
        placeholderText.setVisibility(visibility);
    }
}
