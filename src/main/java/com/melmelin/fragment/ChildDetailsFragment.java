/*
 * Shows a form to add a new child or edit an existing one: profile picture, first name, date of
 * birth and the current user's relationship to the child, sent through ChildApi. onCreateView
 * picks the journal and the child, chooses add or edit mode and sets the toolbar. onViewCreated
 * then fills the fields and wires their listeners. A picked picture arrives in onActivityResult,
 * becomes a local path through getFilePath and is shown by setProfileAvatarFromFile, which raises
 * mProfilePicChanged. Saving from saveForm or the done button runs checkFieldsBeforeSave and then
 * saveChangesUpdateChild; delete asks for confirmation before removing an existing child.
 */
package com.melmelin.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.melmelin.R;
import com.melmelin.activity.ChildActivity;
import com.melmelin.analytics.Analytics;
import com.melmelin.analytics.TrackableFeatures.ChildTrackable;
import com.melmelin.apis.ChildApi;
import com.melmelin.extensions.PhotoLoadingExtKt;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.global.TinyCallback;
import com.melmelin.helpers.CircleImageTransformation;
import com.melmelin.helpers.DeletableFormFragment;
import com.melmelin.helpers.SaveableFormFragment;
import com.melmelin.helpers.ToolbarDisplayProperties;
import com.melmelin.helpers.UI;
import com.melmelin.models.Child;
import com.melmelin.models.Follower;
import com.melmelin.models.FollowerRelationship;
import com.melmelin.models.Journal;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves as the host's save and delete target and as the listener for its own date picker. The
 * state set in onCreateView (child, isAdd, mJournal and the view fields) is read by the later
 * callbacks, so onCreateView must run first.
 */
public class ChildDetailsFragment extends Fragment implements SaveableFormFragment, DeletableFormFragment, DatePickerDialog.OnDateSetListener {

    /**
     * Stores the picked date in mCalendar so the next showDatePicker opens on it, and shows it in
     * the locale's default date style. Month is zero-based as in Calendar, so picking 14 March
     * 2020 arrives as month 2.
     */
    @Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
        mCalendar.set(Calendar.DAY_OF_MONTH, day);
        mCalendar.set(Calendar.MONTH, month);
        mCalendar.set(Calendar.YEAR, year);
        // This text is what checkFieldsBeforeSave tests and what saveChangesUpdateChild parses
        // back with the same default DateFormat, so writer and reader must keep one format.
        mDOBTextView.setText(DateFormat.getDateInstance().format(mCalendar.getTime()));
	}

    public static final String         TAG = "ChildDetailsFragment";
    /**
     * The child being edited. It is replaced by the host ChildActivity's child when there is one,
     * and by a fresh Child in add mode.
     */
    private Child                      child;
    /**
     * True when a new child is being created. It decides the toolbar, the prefill of date and
     * relationship, which API call saves, and whether delete does anything.
     */
    private Boolean                    isAdd;
    private Activity                   mActivity;
    private ImageView                  mProfilePicImageView;
    private Button                     mAddChildButton;
    private EditText                   mFirstNameEditText;
    private AppCompatTextView          mDOBTextView;
    private Spinner                    mRelationshipSpinner;
    /**
     * Local path of the chosen picture, from the onboarding argument or from a pick. It is sent as
     * the avatar only when mProfilePicChanged is true.
     */
    private String                     mProfilePicFilePath;
    /**
     * Set to true only in setProfileAvatarFromFile and never reset in this class.
     */
    private Boolean                    mProfilePicChanged                   = false;
    /**
     * True when the arguments hold add_child. The picture then comes from entrySourceFile, and a
     * successful add sets RESULT_OK on the activity.
     */
    private Boolean                    mOnboarding                          = false;
    private Journal                    mJournal;
	/**
	 * Starts at the current date and is not filled from the child's stored dob, so in edit mode
	 * the picker opens on today until a date is picked.
	 */
	private final Calendar             mCalendar                          = Calendar.getInstance();

    /**
     * Builds an edit-mode fragment for the given child. onCreateView can still replace that child
     * with ChildActivity's, and switches to add mode if the child is null or deleted.
     */
    public static ChildDetailsFragment newInstance(Child _child) {
        ChildDetailsFragment f = new ChildDetailsFragment();
        f.child                = _child;
        f.isAdd                = false;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_add_child, container, false);

        mActivity = getActivity();

        Bundle  bundle = getArguments();
        if (bundle!= null) {
            if (bundle.containsKey("journalId")) {
                for (Journal journal : Application.getJournals()) {
                    // The loop does not stop at a match, so with duplicate ids the last one wins.
                    // With no match mJournal stays null and falls back to Application.journal
                    // below.
                    if (journal.id.longValue() == bundle.getLong("journalId", 0)) { mJournal = journal; }
                }
            }
            if (bundle.containsKey("add_child")) {
                mOnboarding          = true;
                // An empty default path makes onViewCreated show the child's avatar instead of a
                // file.
                mProfilePicFilePath  = bundle.getString("entrySourceFile", "");
            }
        }

        if (mJournal == null) { mJournal = Application.journal; }

        // The host ChildActivity's child takes priority over the one given to newInstance.
        if (mActivity instanceof ChildActivity) {
            child = ((ChildActivity)mActivity).child;
        }
        
        // A missing or deleted child means a new one is being added
        if (child == null || child.deleted) {
            isAdd = true;
            child = new Child();
        } else {
            isAdd = false;
        }

        mProfilePicImageView = view.findViewById(R.id.addChild_profilePicture_SVGImageView);
        mFirstNameEditText   = view.findViewById(R.id.addChild_firstName_latoLightEditText);
        mDOBTextView         = view.findViewById(R.id.addChild_dob_textView);
        mRelationshipSpinner = view.findViewById(R.id.addChild_relationship_spinner);
        mAddChildButton      = view.findViewById(R.id.addChild_done_latoRegularButton);



		((MaterialDesignActivity)mActivity).setViewToToolbarHeight(view, R.id.addChild_toolbar_space);
        // Edit mode shows save and delete in the toolbar, with the child's name as title, and
        // hides the done button, so saving goes through saveForm. Add mode hides both and relies
        // on the done button.
        if (!isAdd) {
            ((MaterialDesignActivity)mActivity).setToolbarDisplayProperties(new ToolbarDisplayProperties(
                    null,
                    ToolbarDisplayProperties.ShowArrow.SHOW_ARROW,
                    ToolbarDisplayProperties.ShowChildren.HIDE_CHILDREN_IN_TOOLBAR,
                    ToolbarDisplayProperties.ShowSettingsIcon.HIDE_SETTINGS_IN_TOOLBAR,
                    ToolbarDisplayProperties.ShowFilterIcon.HIDE_FILTER_IN_TOOLBAR,
                    ToolbarDisplayProperties.ShowReorderIcon.HIDE_REORDER_IN_TOOLBAR,
                    ToolbarDisplayProperties.ShowSaveIcon.SHOW_SAVE_IN_TOOLBAR,
                    ToolbarDisplayProperties.ShowActionBar.SHOW_ACTION_BAR,
                    ToolbarDisplayProperties.ActionBarStyle.SHOW_ACTION_BAR_ON_SCROLL,
                    ToolbarDisplayProperties.ActionBarBackground.ACTION_BAR_WHITE,
                    ToolbarDisplayProperties.ActionBarShadow.SHOW_ACTION_BAR_SHADOW,
                    ToolbarDisplayProperties.ActionButton.HIDE_ACTION_BUTTON_ALWAYS,
                    ToolbarDisplayProperties.BottomNavBar.HIDE_BOTTOM_NAV_BAR,
                    ToolbarDisplayProperties.ShowDeleteOverflow.SHOW_DELETE_OVERFLOW_IN_TOOLBAR),
                    false);

            ((MaterialDesignActivity)mActivity).setTitle(child.firstName);
            ((MaterialDesignActivity)mActivity).showDelete(true);
            ((MaterialDesignActivity)mActivity).showSave(true);

            mAddChildButton.setVisibility(View.GONE);
        } else {
            ((MaterialDesignActivity)mActivity).setToolbarDisplayProperties(new ToolbarDisplayProperties(
                    null,
                    ToolbarDisplayProperties.ShowArrow.SHOW_ARROW,
                    ToolbarDisplayProperties.ShowChildren.HIDE_CHILDREN_IN_TOOLBAR,
                    ToolbarDisplayProperties.ShowSettingsIcon.HIDE_SETTINGS_IN_TOOLBAR,
                    ToolbarDisplayProperties.ShowFilterIcon.HIDE_FILTER_IN_TOOLBAR,
                    ToolbarDisplayProperties.ShowReorderIcon.HIDE_REORDER_IN_TOOLBAR,
                    ToolbarDisplayProperties.ShowSaveIcon.HIDE_SAVE_IN_TOOLBAR,
                    ToolbarDisplayProperties.ShowActionBar.SHOW_ACTION_BAR,
                    ToolbarDisplayProperties.ActionBarStyle.SHOW_ACTION_BAR_ON_SCROLL,
                    ToolbarDisplayProperties.ActionBarBackground.ACTION_BAR_WHITE,
                    ToolbarDisplayProperties.ActionBarShadow.SHOW_ACTION_BAR_SHADOW,
                    ToolbarDisplayProperties.ActionButton.HIDE_ACTION_BUTTON_ALWAYS,
                    ToolbarDisplayProperties.BottomNavBar.HIDE_BOTTOM_NAV_BAR,
                    ToolbarDisplayProperties.ShowDeleteOverflow.HIDE_DELETE_OVERFLOW_IN_TOOLBAR),
                    false);

            mActivity.setTitle(R.string.addChildFragment_title_add);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Analytics.trackScreenView(ChildTrackable.Screen.CHILD_DETAILS.trackableScreen);

        //* Set profile picture or default art
        if  (mOnboarding && !mProfilePicFilePath.isEmpty()) {
            // Loading the onboarding picture also sets mProfilePicChanged, so it is uploaded on
            // save even if the user never picks another.
            setProfileAvatarFromFile(new File(mProfilePicFilePath));
        } else {
            ResourcesCompat.getDrawable(getResources(), R.drawable.ic_profile_child,null);
            String  avatar    = child.avatarLarge;

            // With no avatar URL the image view is left as inflated.
            if (avatar != null && !avatar.isEmpty()) {
                PhotoLoadingExtKt.loadFromUrl(
                        mProfilePicImageView,
                        avatar,
                        null,
                        R.drawable.ic_profile_child,
                        Bitmap.Config.ARGB_8888,
                        new CircleImageTransformation(),
                        null,
                        false
                );
            }
        }

        //* Profile
        mProfilePicImageView.setOnClickListener(v -> {
            // Request code 1 is not checked in onActivityResult, which acts on the result code
            // alone.
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, 1);
        });

        //* First Name
        mFirstNameEditText.setText(child.firstName);

        //* DOB
        mDOBTextView.setOnClickListener(v -> {
            ((MaterialDesignActivity)mActivity).hideSoftKeyboard();
            showDatePicker();
        });

        if (!isAdd) {
            // Stored dob strings are year-month-day, e.g. 2020-03-14, and are shown in the
            // locale's date style. A value that fails to parse is logged and leaves the field
            // unchanged.
            SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date dob = null;
            try {
                dob = inFormat.parse(child.dob);
            } catch (ParseException e) {e.printStackTrace();}


            if (dob != null) mDOBTextView.setText(DateFormat.getDateInstance().format(dob));
        }

        //* Relationship
        // Initializing an ArrayAdapter
        List<String> spinnerArray = FollowerRelationship.listAsString();
        // The prompt takes position 0 and is itself selectable, so checkField has to reject it
        // when nothing else was chosen.
        spinnerArray.add(0, getResources().getString(R.string.addChildFragment_relationship));

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(mActivity, R.layout.latolight_spinner_item, spinnerArray);

        spinnerArrayAdapter.setDropDownViewResource(R.layout.latolight_spinner_dropdown_item);

        mRelationshipSpinner.setAdapter(spinnerArrayAdapter);
        if (!isAdd) {
            // Preselects the current user's relationship from their own follower record. A stored
            // name at list index 2 selects spinner position 3.
            Follower follower = Application.getMyFollower(mActivity);

            // The spinner's first entry is the prompt, so positions are shifted by one
            for (int i = 0; i < FollowerRelationship.list().size(); i++) {
                if (((FollowerRelationship) FollowerRelationship.list().get(i)).name.equals(follower.relationship)) {
                    mRelationshipSpinner.setSelection(++i);
                }
            }
        }

        //* Save
        mAddChildButton.setOnClickListener(v -> {
            // The done button, shown in add mode, runs the same checks as saveForm but logs no
            // analytics event.
            if (checkFieldsBeforeSave()) {
                saveChangesUpdateChild();
            }
        });
    }

    /**
     * Opens the picker on mCalendar's date with this fragment as listener, so onDateSet receives
     * the choice.
     */
    private void showDatePicker() {
        int year, month, day;

        year  = mCalendar.get(Calendar.YEAR);
        month = mCalendar.get(Calendar.MONTH);
        day   = mCalendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog d = new DatePickerDialog(mActivity, this, year, month, day);

        d.show();
    }

    /**
     * Any RESULT_OK is treated as an image pick, whatever the request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                Uri uri = data.getData();

                // Passing true appends .jpg to the copied file's name.
                String path = getFilePath(getActivity(), uri, true);

                // A failed copy or an unsupported scheme gives no path and keeps the earlier picture.
                if (path != null) {
                    mProfilePicFilePath = path;
                    setProfileAvatarFromFile(new File(path));
                }

                break;
            default:
                // A cancelled pick keeps any earlier successful pick and its flag.
                break;
        }
    }

    /**
     * Loads the file into the round avatar view and marks the picture as changed, so the next save
     * sends mProfilePicFilePath as the avatar. A null file changes nothing.
     */
    private void setProfileAvatarFromFile(File file) {
        if (file == null) return;

        PhotoLoadingExtKt.loadImageFile(
                file.getAbsolutePath(),
                mProfilePicImageView,
                null,
                R.drawable.ic_profile_child,
                Bitmap.Config.ARGB_8888,
                new CircleImageTransformation(),
                false
        );

        mProfilePicChanged = true;
    }

    /**
     * Returns a local path for a picked image. A content URI is copied into a new temp file named
     * from its last path segment, a file URI gives its own path, and any other scheme gives null.
     */
    public String getFilePath(final Context context, final Uri uri, boolean suffix ) {

        // Content provider: copy the data into a temp file
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            try {
                String fileName = uri.getLastPathSegment();

                // createTempFile puts the name after a generated part, so segment 42 with suffix
                // true gives a file whose name starts with shared and ends with 42.jpg.
                File tmp = File.createTempFile("shared", suffix ? fileName + ".jpg" : fileName);
                try (InputStream in = context.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(tmp)) {
                    // A resolver that gives no stream yields null, the same as a failed copy.
                    if (in == null) return null;
                    // Copies in 1024-byte chunks until read returns -1. Try-with-resources closes
                    // both streams even when the copy fails.
                    byte buffer[] = new byte[1024]; int read;
                    while((read=in.read(buffer))!=-1) {
                        out.write(buffer,0,read);
                    }
                }

                return tmp.getAbsolutePath();
            } catch (IOException e) {return null; }
        }

        // File
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        return null;
    }

    /**
     * Entry point from SaveableFormFragment. It logs the save event, then validates and saves.
     */
    @Override
	public void saveForm() {
        Analytics.trackEvent(ChildTrackable.Event.CHILD_DETAILS_SAVE_BUTTON.trackableEvent);

		if (checkFieldsBeforeSave()) {
            saveChangesUpdateChild();
        }
	}

    /**
     * Checks name, date and relationship in that order and toasts only the first failure. For
     * example, an empty name shows the first-name toast even when the date is also missing.
     */
    private boolean checkFieldsBeforeSave() {
        if (checkField(mFirstNameEditText.getText().toString())) {
            Toast.makeText(mActivity, R.string.toast_firstName, Toast.LENGTH_SHORT).show();
            return false;
        }

        if (checkField(mDOBTextView.getText().toString())) {
            Toast.makeText(mActivity, R.string.toast_dob, Toast.LENGTH_SHORT).show();
            return false;
        }

        // With nothing chosen, getSelectedItem returns the prompt at position 0, which checkField
        // must catch.
        if (checkField(mRelationshipSpinner.getSelectedItem().toString())) {
            Toast.makeText(mActivity, R.string.toast_relationship, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    // True when the field is empty or still shows its placeholder text
    private boolean checkField(String string) {
        // The tests are case-sensitive substring matches, so a value containing Date or Your
        // anywhere counts as unset. Null counts the same as empty.
        if (string == null) return true;
        if (string.isEmpty()) return true;
        if (string.contains("Date")) return true;
        if (string.contains("Your"))  return true;
        return false;
    }

    /**
     * Writes the form values onto child in place, then calls updateChild in edit mode or addChild
     * in add mode, with the spinner label converted to a relationship name. A progress dialog
     * stays up until a callback dismisses it.
     */
    private void saveChangesUpdateChild() {
        Dialog dlg = UI.showProgressDlg(mActivity);

        ChildApi childApi = new ChildApi(mActivity);
        // child_temp is the same object as child, not a copy, so the previous values are kept to
        // put back if an update fails.
        final Child child_temp = child;
        final String oldAvatarOriginal = child.avatarOriginal, oldAvatarLarge = child.avatarLarge,
                oldFirstName = child.firstName, oldBio = child.bio, oldDob = child.dob;

        // Without a new picture, avatarOriginal is sent as an empty string while avatarLarge keeps
        // its previous URL.
        if (mProfilePicChanged) {
            child_temp.avatarOriginal = mProfilePicFilePath;
            child_temp.avatarLarge    = mProfilePicFilePath;
        } else {
            child_temp.avatarOriginal = "";
        }

        child_temp.firstName = mFirstNameEditText.getText().toString();

        // bio is not on this form, so the existing value is sent again and a null bio becomes an
        // empty string.
        if (child.bio != null && !child.bio.isEmpty()) {
            child_temp.bio = child.bio;
        } else {
            child_temp.bio = "";
        }

        SimpleDateFormat inFormat  = new SimpleDateFormat("yyyy-MM-dd");
        Date             dob       = null;

        // Parses the shown text with the same default DateFormat that wrote it. In an English
        // locale, Mar 14, 2020 becomes 2020-03-14.
        try {dob = DateFormat.getDateInstance().parse(mDOBTextView.getText().toString());} catch (ParseException e) {e.printStackTrace();}
        child_temp.dob = inFormat.format(dob);

        if (!isAdd) {

            // On success the journals are refreshed and the host ChildActivity gets the edited
            // child. The user's follower record in this journal then stores the new relationship
            // before the screen closes.
            childApi.updateChild(child_temp, FollowerRelationship.nameFromLabel(mRelationshipSpinner.getSelectedItem().toString()), mJournal, new TinyCallback() {

                @Override
                public void onTaskCompleted(Object obj) {
                    Application.mActivity.updateJournals();

                    if (mActivity instanceof ChildActivity) {
                        ((ChildActivity)mActivity).child = child_temp;
                    }

                    Follower follower = Application.getCurrentUsersFollowerFromJournal(mActivity, mJournal.id);
                    follower.relationship = FollowerRelationship.nameFromLabel(mRelationshipSpinner.getSelectedItem().toString());

                    Application.appDB.addFollower(follower);

                    UI.dismissProgressDlg(dlg);
                    mActivity.onBackPressed();
                }

                @Override
                public void onTaskFailed(Object obj) {
                    UI.dismissProgressDlg(dlg);

                    child_temp.avatarOriginal = oldAvatarOriginal;
                    child_temp.avatarLarge    = oldAvatarLarge;
                    child_temp.firstName      = oldFirstName;
                    child_temp.bio            = oldBio;
                    child_temp.dob            = oldDob;

                    // After a failed update the user still leaves the screen, with the old values
                    // restored on the shared child object.
                    Toast.makeText(mActivity, R.string.toast_tryAgain, Toast.LENGTH_SHORT).show();
                    mActivity.onBackPressed();
                }
            });
        } else {

            // Add mode stores the relationship on success the same way. The dismiss and the
            // navigation are wrapped so that an exception there is logged instead of thrown.
            childApi.addChild(child_temp, FollowerRelationship.nameFromLabel(mRelationshipSpinner.getSelectedItem().toString()), mJournal, new TinyCallback() {

                @Override
                public void onTaskCompleted(Object obj) {
                    Follower follower     = Application.getCurrentUsersFollowerFromJournal(mActivity, mJournal.id);
                    follower.relationship = FollowerRelationship.nameFromLabel(mRelationshipSpinner.getSelectedItem().toString());

                    Application.appDB.addFollower(follower);

                    try {UI.dismissProgressDlg(dlg);
                    } catch (Exception e) {EventLog.logException(e);}

                    try {
                        // For an onboarding launch, RESULT_OK is set on the activity before it
                        // goes back.
                        if (mOnboarding) { mActivity.setResult(Activity.RESULT_OK); }
                        mActivity.onBackPressed();
                    } catch (Exception e) {EventLog.logException(e);}
                }

                @Override
                public void onTaskFailed(Object obj) {
                    try {UI.dismissProgressDlg(dlg);
                    } catch (Exception e) {EventLog.logException(e);}

                    Toast.makeText(mActivity, R.string.toast_tryAgain, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Acts only in edit mode. After the Yes confirmation it deletes the child on the server by
     * child.id. On success it removes the local copy and opens the calendar, or goes back if the
     * host is not a MaterialDesignActivity.
     */
    @Override
	public void delete() {
        Analytics.trackEvent(ChildTrackable.Event.CHILD_DETAILS_REMOVE_BUTTON.trackableEvent);

        if (!isAdd) {
            new AlertDialog.Builder(((MaterialDesignActivity)mActivity).getDialogTheme())
                    .setTitle(R.string.addChildFragment_delete)
                    .setIcon(R.drawable.ic_warning_grey)
                    .setMessage(R.string.addChildFragment_delete_text)
                    .setPositiveButton(R.string.yes, (dialog, whichButton) -> {
                            Dialog     dlg          = UI.showProgressDlg(mActivity);
                            ChildApi   childApi = new ChildApi(mActivity);

                            childApi.deleteChild(child.id, new TinyCallback() {

                                        @Override
                                        public void onTaskCompleted(Object obj) {
                                            // The local row is deleted only after the server
                                            // confirms. A server failure closes the screen and
                                            // leaves local data as it was.
                                            Application.appDB.deleteChild(child.id);

                                            UI.dismissProgressDlg(dlg);

                                            if (mActivity instanceof MaterialDesignActivity)
                                                ((MaterialDesignActivity)mActivity).openCalendarFragment();
                                            else
                                                mActivity.onBackPressed();
                                        }

                                        @Override
                                        public void onTaskFailed(Object obj) {
                                            UI.dismissProgressDlg(dlg);

                                            mActivity.onBackPressed();
                                        }
                                    });
                    })
                    .setNegativeButton(R.string.no, null).show();
        }
	}
}
