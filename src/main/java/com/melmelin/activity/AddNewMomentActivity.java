/*
 * Collects one or more photo, video or text entries for a new or edited moment, and hosts the
 * fragment that works on them. onCreate picks the first screen from the launching intent: text,
 * images or a video shared by another app, an existing entry id to edit, or a type passed in the
 * TYPE extra. Every chosen item goes into one AddEntryList, which other code reads through
 * getEntries and changes through addEntry and remEntry. New photo or video moments open on the
 * media chooser (content type 30) and move on to the edit fragment (31); a video first goes
 * through VideoEditActivity, and its trim result is stored on the latest entry. The done and next
 * buttons call the current fragment when it implements RightOkButtonClick, and the next button
 * shows only while the list is non-empty.
 */
package com.melmelin.activity;

import android.Manifest;
import android.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.facebook.Session;
import com.melmelin.R;
import com.melmelin.adapters.AddEntryList;
import com.melmelin.fragment.EditPhotoFragment;
import com.melmelin.fragment.MediaChooserFragment;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.global.ParentActivity;
import com.melmelin.helpers.Img;
import com.melmelin.models.Child;
import com.melmelin.models.Entry;
import com.melmelin.models.EntryType;
import com.melmelin.models.Journal;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import org.joda.time.Period;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

public class AddNewMomentActivity extends ParentActivity {

    /**
     * Guards the done button's call to OnOkClicked against re-entry while that call runs; being
     * static, it is shared by every instance of this activity.
     */
    private static boolean inProgress = false;

    /**
     * Saved under the "CAMERA" key in onSaveInstanceState and read back in onCreate, where it
     * defaults to an empty string, so it survives recreation.
     */
    public String mCameraFilePath;

    /**
     * Built in onCreate only when entries may be added, and used in onActivityResult to print trim
     * points as hours:minutes:seconds.millis; for example 75500 ms prints as 00:01:15.500.
     */
    PeriodFormatter mTimeFormat;

    /**
     * Registered in onResume and unregistered in onPause, so it only hears broadcasts while the
     * activity is in the foreground.
     */
    private FromFragmentBroadcastReceiver mIntReceiver = new FromFragmentBroadcastReceiver();

    /**
     * Fragment currently in the container. fragmentFromContentType and setActionbar set it, and it
     * is restored from saved state; the action bar buttons test it for RightOkButtonClick.
     */
    private Fragment mFragment = null;

    private TextView titleText;

    private ImageButton backButton = null;
    private ImageButton doneButton = null;
    private ImageButton nextButton = null;

    /**
     * True when the screen starts with entries already in the list, from shared content or an
     * entry to edit. The back button then finishes the activity instead of calling onBackPressed.
     */
    private boolean mEditMomentClicked = false;

    /**
     * Chooses between the two media chooser titles in setActionbar; set only through
     * setMomentAdded.
     */
    private boolean mMomentAdded = false;

    /**
     * Copy of mEntries.size() > 0, refreshed by updateNextButton and the receiver; setActionbar
     * reads it to hide the next button while the list is empty.
     */
    boolean mItemSelected = false;

    /**
     * Stays PHOTO unless the shared MIME type or the TYPE extra changes it; onNavigateToEditEntry
     * branches on it.
     */
    EntryType mEntryType = EntryType.PHOTO;

    AddEntryList mEntries = new AddEntryList();

    /**
     * Id of the journal's only child as a string, set when the journal has exactly one child and
     * that child is not deleted; otherwise it stays empty.
     */
    String mChild = "";

    public void setTitleText(final String title) {
        this.titleText.setText(title);
    }

    public void setTitleText(final int title) {
        titleText.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Asks for storage read access with request code 2 when it is not yet granted. The request
        // is asynchronous, so onCreate carries on without waiting for the answer.
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
        }

        Fabric.with(this, new Crashlytics());

        boolean isVideUpload = false;

        // The action bar is built before the content view because the intent handling below writes
        // to titleText, which initActionBar assigns.
        initActionBar();

        // When entries may not be added, the disabled layout in the else branch is shown and none
        // of the intent handling runs.
        if ( Application.canAddEntries(this) ) {

            setContentView(R.layout.activity_add_new_moment);

            // time format for video time trimming
            mTimeFormat = new PeriodFormatterBuilder()
                    .printZeroAlways().minimumPrintedDigits(2).appendHours()
                    .appendSeparator(":")
                    .printZeroAlways().minimumPrintedDigits(2).appendMinutes()
                    .appendSeparator(":")
                    .printZeroAlways().minimumPrintedDigits(2).appendSeconds()
                    .appendSeparator(".")
                    .printZeroAlways().minimumPrintedDigits(3).appendMillis()
                    .toFormatter();

            Intent intent = getIntent();
            String action = intent.getAction();
            String type = intent.getType();

            Bundle bundle = new Bundle();

            // Timestamp the new entries are dated with; 0 when the launcher passed no
            // ClickedTimestamp.
            mEntries.setDate(intent.getLongExtra("ClickedTimestamp", 0));

            // set the default child
            if ( Application.journal != null && Application.journal.getChildren() != null ) {
                ArrayList<Child> children = Application.journal.getChildren();
                // Only a journal with a single child gets a default child; with none or several,
                // no child is set here.
                if ( children.size() == 1 ) {
                    Child child = children.get(0);
                    if ( !child.deleted )
                    {
                        mChild = String.valueOf(children.get(0).id);
                        mEntries.setChild(mChild);
                    }
                }
            }

            // handle fragment
            if ( savedInstanceState != null ) {
                // After recreation the saved fragment is restored, and because mFragment is then
                // non-null, the launching intent below is not processed again.
                mFragment = getSupportFragmentManager().getFragment(savedInstanceState, "mFragment");
                mCameraFilePath = savedInstanceState.getString("CAMERA", "");
            }

            // handle incoming intent if there is no fragment
            if ( mFragment == null ) {

                // A single share from another app. Text becomes a TEXT entry, one image a PHOTO
                // entry and one video a VIDEO entry, and each skips the media chooser by setting
                // mEditMomentClicked.
                if (Intent.ACTION_SEND.equals(action) && type != null) {
                    if ("text/plain".equals(type)) {
                        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
                        if (sharedText != null) {

                            mEntryType = EntryType.TEXT;

                            mEditMomentClicked = true;
                            mEntries.addTextEntry(sharedText);

                            titleText.setText(R.string.mediaChooserFragment_title);
                        }
                    }
                    else if (type.startsWith("image/")) {
                        Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                        if (imageUri != null) {
                            // getSharedFilePath returns null for a URI it cannot resolve or for a
                            // file inside this app's data directory, and such a share is dropped.
                            String fn = getSharedFilePath(imageUri);
                            if (fn != null) {

                                mEntryType = EntryType.PHOTO;

                                mEditMomentClicked = true;

                                mEntries.addEntry(mEntryType, fn, 0);
                                titleText.setText(R.string.mediaChooserFragment_title);
                            }
                        }
                    }
                    else if (type.startsWith("video/")) {
                        Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                        if (imageUri != null) {
                            String fn = getSharedFilePath(imageUri);
                            if (fn != null) {

                                mEntryType = EntryType.VIDEO;

                                mEditMomentClicked = true;
                                // Only a single shared video sets this flag, which sends it to
                                // VideoEditActivity instead of the edit fragment.
                                isVideUpload = true;

                                mEntries.addEntry(mEntryType, fn, 0);
                                titleText.setText(R.string.mediaChooserFragment_title);
                            }
                        }
                    }
                }
                else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
                    // For several shared images, each one that resolves is added, and
                    // mEditMomentClicked is set only if at least one was accepted.
                    if (type.startsWith("image/")) {
                        ArrayList<Uri> imageUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                        if (imageUris != null) {

                            mEntryType = EntryType.PHOTO;

                            for (Uri imageUri : imageUris) {
                                String fn = getSharedFilePath(imageUri);
                                if (fn != null) {

                                    mEditMomentClicked = true;
                                    mEntries.addEntry(mEntryType, fn, 0);
                                }
                            }
                        }
                        if (mEditMomentClicked)
                            titleText.setText(R.string.mediaChooserFragment_title);
                    }
                }

                // Applied after the MIME checks, so an explicit TYPE extra overrides the type
                // taken from shared content.
                if (intent.hasExtra("TYPE"))
                    mEntryType = EntryType.find(intent.getStringExtra("TYPE"));

                // Editing an existing entry: its id comes from eId, defaulting to -1, and the
                // fragment learns about it through the EditMomentClicked argument.
                if (intent.hasExtra("EditMomentClicked")) {
                    mEditMomentClicked = true;
                    long eid = getIntent().getLongExtra("eId", -1);

                    mEntries.addEntry(eid);
                    setTitleText(R.string.edit_moment_text_btn);

                    bundle.putBoolean("EditMomentClicked", true);
                }

                // Branches: with entries in edit mode, go to the edit fragment (30+1 gives
                // EditPhotoFragment) or, for a shared video, to VideoEditActivity. Edit mode with
                // an empty list finishes. TEXT adds an entry whose file name is the type name and
                // opens the edit fragment. Any other type opens MediaChooserFragment (30).
                if (mEditMomentClicked) {
                    if (mEntries.size() > 0) {
                        if (!isVideUpload) {
                            bundle.putString("TYPE", mEntryType.name());
                            setFragment(fragmentFromContentType(30+1), bundle, false);
                        } else {
                            // The trim result comes back in onActivityResult under request code
                            // 101 and is applied to this same latest entry.
                            Entry entry = mEntries.getLatestEntry();
                            Intent newIntent = new Intent(this, VideoEditActivity.class);
                            newIntent.putExtra("file", Uri.parse(entry.blobAttachment).toString());
                            startActivityForResult(newIntent, 101);
                        }
                    } else {
                        // Reached, for example, when a share's only file was rejected by
                        // getSharedFilePath, leaving nothing to edit.
                        finish();
                    }
                } else if (mEntryType == EntryType.TEXT) {
                    bundle.putString("TYPE", mEntryType.name());
                    bundle.putLong("checklistItemId", intent.getLongExtra("checklistItemId", 0));
                    bundle.putLong("ClickedTimestamp", intent.getLongExtra("ClickedTimestamp", 0));
                    mEntries.setChecklistItem(intent.getLongExtra("checklistItemId", 0));
                    mEntries.addEntry(mEntryType, mEntryType.name(), 0);

                    setFragment(fragmentFromContentType(30+1), bundle, false);
                } else {
                    bundle.putString("TYPE", mEntryType.name());
                    bundle.putLong("checklistItemId", intent.getLongExtra("checklistItemId", 0));
                    bundle.putLong("ClickedTimestamp", intent.getLongExtra("ClickedTimestamp", 0));
                    mEntries.setChecklistItem(intent.getLongExtra("checklistItemId", 0));

                    setFragment(fragmentFromContentType(30), bundle, false);
                }

            }
        }
        else
        {
            setContentView(R.layout.activity_add_new_moment_disabled);
            TextView tv = (TextView)findViewById(R.id.textView);
            // The disabled screen names the user's journal when there is one; otherwise the
            // layout's own text stays.
            Journal journal = Application.getMyJournal();
            if ( journal != null )
                tv.setText(getString(R.string.toast_noJournalTitle, journal.title));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("CAMERA", mCameraFilePath);

        // putFragment throws if the fragment is not attached to this manager; the error is only
        // logged, so the rest of the state is still saved.
        if ( mFragment != null ) {
            try {
                getSupportFragmentManager().putFragment(outState, "mFragment", mFragment);
            } catch ( Exception e ) {
                EventLog.e("AddNewMomentActivity", "Fragment incorrect", e);
            }
        }
    }

    private static String getFilePath(ContentResolver contentResolver, Uri uriFromPath) {
        String result = null;
        Cursor cursor = null;
        try {
            // read dir uri
            String[] filePathColumn = { MediaStore.Images.Media.DATA };
            cursor = contentResolver.query(uriFromPath, filePathColumn, null, null, null);
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);

            result = cursor.getString(columnIndex);
            cursor.close();
        } catch ( Throwable t ) {
            if ( cursor != null && !cursor.isClosed() )
                cursor.close();
        }

        if ( result == null ) {
            try {
                // read file uri
                File myFile = new File(uriFromPath.getPath());
                result = myFile.getAbsolutePath();
            } catch (Throwable t) {
            }
        }

        return result;
    }

    /**
     * Rejects paths that, once made canonical (".." removed and, where possible, links resolved),
     * equal the app's data directory or lie under it. With a data dir of /data/data/app,
     * /data/data/app/x is rejected but /data/data/appx is kept, because the check appends the
     * separator. Returns null on rejection or when canonicalisation fails.
     */
    private String getSharedFilePath(Uri uri) {
        String path = AddNewMomentActivity.getFilePath(getContentResolver(), uri);
        if (path == null)
            return null;
        try {
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            String canonical = new File(path).getCanonicalPath();
            if (canonical.equals(dataDir) || canonical.startsWith(dataDir + File.separator))
                return null;
        } catch (IOException e) {
            return null;
        }
        return path;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        // Request 101 is the VideoEditActivity result; any other code goes to the superclass and
        // then to the active Facebook Session, if there is one.
        switch ( requestCode ) {
            case 101:
                if ( data != null ) {
                    // video trim
                    Bundle extra = data.getExtras();
                    if ( extra != null ) {
                        Entry entry = mEntries.getLatestEntry();
                        if ( entry != null ) {
                            // start and end arrive as doubles and are cut to whole milliseconds:
                            // 1500.0 and 75500.0 become "-ss 00:00:01.500 -to 00:01:15.500" on the
                            // latest entry. onNavigateToEditEntry(true) then opens the edit
                            // fragment without starting the trimmer again.
                            Period start = new Period((long) extra.getDouble("start"));
                            Period end = new Period((long) extra.getDouble("end"));

                            entry.ffmpegOptions = String.format("-ss %s -to %s", start.toString(mTimeFormat), end.toString(mTimeFormat));

                            onNavigateToEditEntry(true);
                        }
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);


                Session mySession = Session.getActiveSession();
                if ( mySession != null )

                    mySession.onActivityResult(this, requestCode, resultCode, data);
                break;
        }
    }

    // Start Receiver initiation and management */
    @Override
    protected void onResume() {
        super.onResume();

        // Only the media chooser's selection broadcast is handled, by
        // FromFragmentBroadcastReceiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.melmelin.global.FILTER_PHOTO_SELECTED_IN_MEDIA_CHOOSER_FRAGMENT");

        registerReceiver(mIntReceiver, filter);
    }
    @Override
    protected void onPause() {
        if ( mIntReceiver != null )
            unregisterReceiver(mIntReceiver);
        super.onPause();
    }

    public boolean isEditMoment() {
        return mEditMomentClicked;
    }

    public EntryType getEntryType() {
        return mEntryType;
    }

    /**
     * On each selection broadcast, recomputes mItemSelected from the list size and shows or hides
     * the next button; INVISIBLE keeps the button's space in the bar.
     */
    private class FromFragmentBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ( intent.getAction().equals("com.melmelin.global.FILTER_PHOTO_SELECTED_IN_MEDIA_CHOOSER_FRAGMENT") ) {
                mItemSelected = mEntries.size() > 0;
                if ( nextButton != null ) {
                    if ( mItemSelected )
                        nextButton.setVisibility(View.VISIBLE);
                    else
                        nextButton.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /* Start Initiating Views for this particular activity */
    private void setFragment(Fragment fragment, Bundle bundle, boolean addToBackStack) {

        // Replaces whatever is in the container. With addToBackStack, the back button returns to
        // the fragment shown before, which onNavigateToEditEntry relies on.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        fragment.setArguments(bundle);

        if ( addToBackStack )
            ft.addToBackStack(null);

        // Custom animations are set before replace because they apply only to operations added
        // after them in the transaction.
        ft.setCustomAnimations(
                R.animator.fragment_open_enter,  // enter
                R.animator.fragment_open_exit,  // exit
                R.animator.fragment_open_enter,   // popEnter
                R.animator.fragment_open_exit   // popExit
        );

        ft.replace(R.id.frameLayout_activity_add_new_moment, fragment);
        ft.commit();
    }

    /**
     * Maps 30 to a new MediaChooserFragment and 31 to a new EditPhotoFragment, storing the new
     * fragment in the field as well. The local variable shares the field's name, so this.mFragment
     * is needed for the field. Any other code returns null and leaves the field unchanged.
     */
    private Fragment fragmentFromContentType(final int fragmentType) {

        Fragment mFragment = null;

        switch ( fragmentType ) {
        /*
        *  START Cases for adding a new entry
        * */
        case 30:
            this.mFragment = new MediaChooserFragment();
            mFragment = this.mFragment;
            break;
        case 31:
            this.mFragment = new EditPhotoFragment();
            mFragment = this.mFragment;
            break;
        /*
        *  END Cases for adding a new entry
        * */
        }

        return mFragment;
    }

    public interface TitleActionbarClick {
        void OnTitleClicked();
    }

    /**
     * Implemented by fragments that take over the done and next buttons; without it, both buttons
     * call onNavigateToEditEntry when the list has entries.
     */
    public interface RightOkButtonClick {
        void OnOkClicked();
    }

    /**
     * Inflates a custom bar with back, done and next buttons and a title, and shows it in place of
     * the standard bar with DISPLAY_SHOW_CUSTOM.
     */
    private void initActionBar() {
        ActionBar actionBar = getActionBar();
        LayoutInflater inflator = LayoutInflater.from(this);
        View v = inflator.inflate(R.layout.action_bar_add_moment, null);

        backButton = (ImageButton) v.findViewById(R.id.back_ImageButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // In edit mode the first fragment was committed without the back stack, so nothing
                // lies behind it and back closes the activity.
                if (mEditMomentClicked)
                    finish();
                else
                    onBackPressed();
            }
        });

        doneButton = (ImageButton) v.findViewById(R.id.done_ImageButton);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( mFragment instanceof RightOkButtonClick) {

                    if ( !inProgress ) {
                        inProgress = true;
                        ((RightOkButtonClick)mFragment).OnOkClicked();
                        inProgress = false;
                    }
                } else {
                    // Without a fragment callback, an empty list leaves the button doing nothing.
                    if ( !mEntries.isEmpty() )
                        onNavigateToEditEntry(false);
                }
            }
        });

        nextButton = (ImageButton) v.findViewById(R.id.next_ImageButton_ActionBarAddNewMoment);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( mFragment instanceof RightOkButtonClick) {
                    ((RightOkButtonClick) mFragment).OnOkClicked();
                } else {
                    if ( !mEntries.isEmpty() )
                        onNavigateToEditEntry(false);
                }

            }
        });
        
        titleText = (TextView) v.findViewById(R.id.title_TextView_ActionBarAddNewMoment);

        actionBar.setCustomView(v, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
    }

    public AddEntryList getEntries() {
        return mEntries;
    }

    public void setMomentAdded(boolean momentAdded) {

        mMomentAdded = momentAdded;
    }

    /**
     * Adjusts the bar for the fragment now shown and records it as current. The chooser gets a
     * cross, a next button hidden while nothing is selected, and a title chosen by mMomentAdded.
     * The edit fragment gets a back arrow and the done button.
     */
    @Override
    public void setActionbar(Fragment fragment) {

        if ( fragment instanceof MediaChooserFragment) {
            nextButton.setVisibility(View.VISIBLE);
            doneButton.setVisibility(View.GONE);

            if ( !mItemSelected )
                nextButton.setVisibility(View.INVISIBLE);

            Img.setDrawable(backButton, R.raw.cross);

            if ( !mMomentAdded )
                titleText.setText(R.string.mediaChooserFragment_title);
            else
                titleText.setText(R.string.mediaChooserFragment_title_next);
        }

        if ( fragment instanceof EditPhotoFragment ) {
            doneButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.GONE);

            Img.setDrawable(backButton, R.raw.back);

        }

        mFragment = fragment;
    }

    /* END OF INITIALIZING VIEWS */

    /* Start the photo upload functionality */

    public void onTextNote() {
        // Opens the edit fragment (30+1) with empty arguments, without adding it to the back
        // stack.
        Bundle bundle = new Bundle();
        Date date = new Date();

        setFragment(fragmentFromContentType(30+1), bundle, false);
    }

    /**
     * PHOTO goes to the edit fragment on the back stack. VIDEO first sends the latest entry's file
     * to VideoEditActivity, and its result handler calls back here with videoEdited true to reach
     * the edit fragment. TEXT does nothing here.
     */
    public void onNavigateToEditEntry(boolean videoEdited) {
        switch ( mEntryType ) {
            case PHOTO: {
                Bundle bundle = new Bundle();
                setFragment(fragmentFromContentType(30+1), bundle, true);
                break;
            }
            case VIDEO: {
                if ( !videoEdited ) {
                    Entry entry = mEntries.getLatestEntry();
                    Intent newIntent = new Intent(this, VideoEditActivity.class);
                    newIntent.putExtra("file", Uri.parse(entry.blobAttachment).toString());
                    startActivityForResult(newIntent, 101);
                } else {
                    Bundle bundle = new Bundle();
                    setFragment(fragmentFromContentType(30 + 1), bundle, true);
                }
                break;
            }
        }
    }

    public void onNavigateSetPathPhotoFromCamera(final String fileName) {

    }

    public void onNavigateSetPathVideoFromCamera(final String fileName) {

    }

    /*
    * END upload photo
    * */

    public void addEntry(EntryType entryType, String filename, long fileTime) {
        // Adds to the shared list and refreshes the next button right away.
        mEntries.addEntry(entryType, filename, fileTime);
        updateNextButton();
    }

    public void remEntry(EntryType entryType, String filename) {
        // Removal goes by file name through AddEntryList.remEntry, followed by the same button
        // refresh.
        mEntries.remEntry(filename);
        updateNextButton();
    }

    /**
     * Computes the flag on the calling thread but posts the visibility change through
     * runOnUiThread, so it can be called off the main thread; an empty list makes the button
     * INVISIBLE.
     */
    public void updateNextButton() {
        mItemSelected = mEntries.size() > 0;
        if ( nextButton != null ) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mItemSelected)
                        nextButton.setVisibility(View.VISIBLE);
                    else
                        nextButton.setVisibility(View.INVISIBLE);
                }
            });
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Request code 2 matches the storage permission request made in onCreate.
            case 2: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }

            }
        }
    }


}
