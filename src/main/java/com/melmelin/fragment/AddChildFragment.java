/*
 * Shows a form for creating a child record or editing an existing one, and sends it to the server
 * through ChildApi. onCreateView picks add or edit mode from the hosting ChildrenActivity's child:
 * a missing or deleted child means add. onSetup then fills the fields, avatar, date picker and
 * delete button from that child. The action bar's done button runs checkFieldsBeforeSave and then
 * saveChangesUpdateChild, which writes the form values into the shared child object before the
 * call and restores them if an update fails. Choosing an avatar opens an image picker whose result
 * returns in onActivityResult with request code 1, setting newAvatarFilePath and avaChanged for
 * the next save.
 */
package com.melmelin.fragment;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import androidx.fragment.app.Fragment;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melmelin.R;
import com.melmelin.activity.ChildrenActivity;
import com.melmelin.apis.ChildApi;
import com.melmelin.customView.SelectFormField;
import com.melmelin.customView.StringFormField;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.global.TinyCallback;
import com.melmelin.helpers.CacheLoader;
import com.melmelin.helpers.CircleImageTransformation;
import com.melmelin.helpers.Img;
import com.melmelin.helpers.PicassoExt;
import com.melmelin.helpers.UI;
import com.melmelin.models.Child;
import com.melmelin.models.Gender;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AddChildFragment extends Fragment {

    private View rootView;
    private Activity parentActivity;
    private Child child;
    private ImageView avatarImageView;
    /**
     * True when the form creates a new child. It hides the delete button, picks addChild over
     * updateChild, and chooses the generic action bar title instead of the child's name.
     */
    private boolean isAdd;
    /**
     * Local file path of the picked avatar. Saving reads it only while avaChanged is true.
     */
    private String newAvatarFilePath;

    StringFormField lastNameField;
    StringFormField firstNameField;

    SelectFormField genderField;

    /**
     * Parses the stored dob string, such as "2015-03-09", when the date picker is prepared in
     * onSetup.
     */
    final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");
    CacheLoader mCacheLoader;
    private Typeface typeface;
    /**
     * Set to the current moment in onSetup; supplies the year, month and day that showDatePicker's
     * dialog opens on.
     */
    private Calendar date;
    private final DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            date = Calendar.getInstance();
            date.set(Calendar.DATE, dayOfMonth);
            date.set(Calendar.MONTH, monthOfYear - 1);
            date.set(Calendar.YEAR, year);
        }
    };
    /**
     * Set only after a pick that resolved to a non-empty path. Saving then copies
     * newAvatarFilePath into both avatar fields; otherwise it clears avatarOriginal.
     */
    private boolean avaChanged = false;

    /*
        Gets the file path for a content URI
     */
    private static String getFilePath(ContentResolver contentResolver, Uri uri) {
        String filePath = null;
        Cursor cursor = null;

        // Any failure, such as a null cursor or an empty result, is swallowed and leaves filePath
        // null. The cursor is closed in every case.
        try {
            // Asks the content provider for the DATA column, which holds a file path for
            // MediaStore image URIs.
            String [] filePathColumn = { MediaStore.Images.Media.DATA };
            cursor = contentResolver.query(uri, filePathColumn, null, null, null);

            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            filePath = cursor.getString(columnIndex);
        }catch (Throwable t){} finally { if (cursor != null) cursor.close(); }

        return filePath;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_for_add_child, container, false);
        parentActivity= getActivity();
        mCacheLoader = new CacheLoader(getActivity());
        // Only a ChildrenActivity can supply an existing child. Any other host, or a null or
        // deleted child, starts a blank Child in add mode.
        if (parentActivity instanceof ChildrenActivity) {
            child = ((ChildrenActivity) parentActivity).child;
            if (child == null || child.deleted) {
                isAdd = true;
                child = new Child();
            } else {
                isAdd = false;
            }
        } else {
            isAdd = true;
            child = new Child();
        }
        // Must run after child and isAdd are set, because onSetup fills the form from them and
        // setActionBar picks its title from isAdd.
        onSetup();
        setActionBar(child.firstName);

        return rootView;
    }

    private void setActionBar(String name) {

        // Uses the host's framework action bar. The custom view replaces the title and sends back
        // and done clicks to onClickListener.
        ActionBar mActionBar = parentActivity.getActionBar();
        View mCustomView = LayoutInflater.from(parentActivity).inflate(R.layout.action_bar_add_edit_child, null);
        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_TextView_ActionBarAddChildFragment);

        if (!isAdd) {
            mTitleTextView.setText(name);
        }
        else {
            mTitleTextView.setText(getString(R.string.addChildFragment_title_add));
        }

        ImageButton imageButton_back = (ImageButton) mCustomView.findViewById(R.id.back_ImageButton);
        imageButton_back.setOnClickListener(onClickListener);
        ImageButton imageButton_ok = (ImageButton) mCustomView.findViewById(R.id.done_ImageButton);
        imageButton_ok.setOnClickListener(onClickListener);

        mActionBar.setCustomView(mCustomView, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mActionBar.setDisplayShowCustomEnabled(true);
        // Passing only DISPLAY_SHOW_CUSTOM clears the other display flags, so the custom view is
        // all that shows.
        mActionBar.setDisplayOptions( ActionBar.DISPLAY_SHOW_CUSTOM);
    }

    private void onSetup() {
        avatarImageView = (ImageView) rootView.findViewById(R.id.image_child_ava_AddChildFragment);
        avatarImageView.setOnClickListener(onClickListener);

        firstNameField = (StringFormField) rootView.findViewById(R.id.firstName_AddChildFragment);
        firstNameField.setValue(child.firstName);

        lastNameField = (StringFormField) rootView.findViewById(R.id.lastName_AddChildFragment);
        // New children default to the journal user's last name. In edit mode this value is
        // overwritten below with the child's own last name.
        lastNameField.setValue(Application.appDB.getUser(Application.journal.userId, false).lastName);

        if (!isAdd) {
            PicassoExt.with(getActivity()).load(child.avatarLarge)
                    .transform(new CircleImageTransformation()).into(avatarImageView);
            lastNameField.setValue(child.lastName);
        }

        genderField = (SelectFormField) rootView.findViewById(R.id.gender_AddChildFragment);
        genderField.setValue(Gender.find(child.gender));
        genderField.setItems(Gender.list());

        date = Calendar.getInstance();
        DatePicker dateOfBirth = (DatePicker) rootView.findViewById(R.id.dob_field_Picker_AddChildFragment);

        // The picker keeps its default date when dob is empty or fails to parse. A parse failure
        // is logged rather than shown to the user.
        if (child.dob != null && !child.dob.isEmpty()) {
            try {

                Calendar cal = Calendar.getInstance();
                cal.setTime(mFormat.parse(child.dob));
                // Calendar.MONTH is zero-based, as DatePicker.init expects, so it is passed
                // through unchanged.
                dateOfBirth.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), null);

            } catch (Exception e) {
                EventLog.logException(e);
            }
        }

        Button button_del_child = (Button) rootView.findViewById(R.id.delete_child_AddChildFragment);
        // Only a child that already exists can be deleted, so add mode hides the button.
        if (isAdd){
            button_del_child.setVisibility(View.GONE);}
        else {
            button_del_child.setOnClickListener(onClickListener);}
    }

    private void showDatePicker() {
        DatePickerDialog dpd = new DatePickerDialog(parentActivity, datePickerListener,
                date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE));
        dpd.show();
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent resultData) {
        super.onActivityResult(reqCode, resultCode, resultData);
        switch (reqCode) {
            case 1:
                if (resultCode == parentActivity.RESULT_OK) {
                    // Shows a placeholder drawable while the chosen image loads.
                    Img.setDrawable(avatarImageView, R.raw.download);

                    Uri selectedImage = resultData.getData();
                    newAvatarFilePath = getFilePath(parentActivity.getContentResolver(), selectedImage);
                    // If the URI cannot be resolved to a path, the placeholder stays and the
                    // avatar counts as unchanged, so saving clears avatarOriginal rather than
                    // sending an empty path.
                    if (TextUtils.isEmpty(newAvatarFilePath)) {
                        avaChanged = false;
                        return;
                    }
                    PicassoExt.with(getActivity()).load(newAvatarFilePath).transform(new CircleImageTransformation()).into(avatarImageView);

                    avaChanged = true;
                }
                else {
                    // A cancelled pick keeps any earlier successful pick and its flag.
                    return;
                }
                break;
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.image_child_ava_AddChildFragment:
                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                    photoPickerIntent.setType("image/*");
                    // Request code 1 is the one onActivityResult handles.
                    startActivityForResult(photoPickerIntent, 1);
                    break;
                case R.id.back_ImageButton:
                    parentActivity.onBackPressed();
                    break;
                case R.id.delete_child_AddChildFragment:
                    // Asks for confirmation first; only the positive button contacts the server.
                    new AlertDialog.Builder(new ContextThemeWrapper(parentActivity, android.R.style.Theme_Holo_Light_Dialog))
                            .setTitle(R.string.addChildFragment_delete)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setMessage(R.string.addChildFragment_delete_text)
                            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                        final Dialog progressDlg = UI.showProgressDlg(parentActivity);
                        ChildApi childApi = new ChildApi(parentActivity);
                        // The local database copy is removed only when the server call succeeds.
                        // Either outcome closes the progress dialog and finishes the activity.
                        childApi.deleteChild(child.id, new TinyCallback() {
                            @Override
                            public void onTaskCompleted(Object dataObject) {
                                Application.appDB.deleteChild(child.id);
                                UI.dismissProgressDlg(progressDlg);
                                parentActivity.finish();
                            }

                            @Override
                            public void onTaskFailed(Object dataObject) {
                                UI.dismissProgressDlg(progressDlg);
                                parentActivity.finish();
                            }
                        });
                                }
                            })
                            .setNegativeButton(R.string.no, null)
                            .show();
                    break;

                case R.id.done_ImageButton:
                    // An incomplete form shows an alert and nothing is sent.
                    boolean checkfields = checkFieldsBeforeSave();
                    if (checkfields) {
                        saveChangesUpdateChild();
                    }
                    break;
            }
        }
    };

    /**
     * child_temp is the same object as child, not a copy. Form values are written into child
     * before the server answers; a failed update puts the previous values back.
     */
    private void saveChangesUpdateChild() {
        final Dialog progressDlg = UI.showProgressDlg(parentActivity);
        ChildApi childApi = new ChildApi(parentActivity);
        final Child child_temp = child;
        // Snapshots the current values so onTaskFailed can put them back on the shared object.
        final String oldAvatarOriginal = child.avatarOriginal, oldAvatarLarge = child.avatarLarge,
                oldFirstName = child.firstName, oldLastName = child.lastName, oldGender = child.gender,
                oldBio = child.bio, oldDob = child.dob;
        if (avaChanged) {
            child_temp.avatarOriginal = newAvatarFilePath;
            child_temp.avatarLarge = newAvatarFilePath;
        }
        else child_temp.avatarOriginal = "";
        child_temp.firstName = firstNameField.getValue();
        child_temp.lastName = lastNameField.getValue();
        child_temp.gender = genderField.getValueName();
        // This form does not edit bio; it keeps its current value, with null or empty stored as an
        // empty string.
        if (child.bio != null && !child.bio.isEmpty()) child_temp.bio = child.bio;
        else child_temp.bio = "";

        DatePicker picker = (DatePicker) rootView.findViewById(R.id.dob_field_Picker_AddChildFragment);
        // Reads the picker widget, not the date field, and adds 1 because getMonth is zero-based.
        // For example, 9 March 2015 gives month 2 and formats as "2015-03-09".
        String dob = String.format("%d-%02d-%02d", picker.getYear(), picker.getMonth()+1, picker.getDayOfMonth());
        child_temp.dob = dob;

        if (!isAdd) {
            // On success the journals are refreshed, ChildrenActivity receives the updated child,
            // and the screen closes with onBackPressed.
            childApi.updateChild(child_temp, Application.getMyFollower(parentActivity).relationship, Application.journal, new TinyCallback() {
                @Override
                public void onTaskCompleted(Object dataObject) {
                    Application.mActivity.updateJournals();
                    if (parentActivity instanceof ChildrenActivity) {
                        ((ChildrenActivity) parentActivity).child = child_temp;
                    }
                    UI.dismissProgressDlg(progressDlg);
                    parentActivity.onBackPressed();
                }

                @Override
                public void onTaskFailed(Object dataObject) {
                    UI.dismissProgressDlg(progressDlg);
                    // Restores the snapshot so the shared child does not keep values the server
                    // rejected.
                    child_temp.avatarOriginal = oldAvatarOriginal;
                    child_temp.avatarLarge = oldAvatarLarge;
                    child_temp.firstName = oldFirstName;
                    child_temp.lastName = oldLastName;
                    child_temp.gender = oldGender;
                    child_temp.bio = oldBio;
                    child_temp.dob = oldDob;
                    Toast.makeText(parentActivity, R.string.toast_tryAgain, Toast.LENGTH_SHORT).show();
                    parentActivity.onBackPressed();
                }
            });
        }
        else {
            // Add mode takes no snapshot. On failure the form stays open for another try. Each
            // step is wrapped, so an exception from a detached activity is only logged.
            childApi.addChild(child_temp, Application.getMyFollower(parentActivity).relationship, Application.journal, new TinyCallback() {
                @Override
                public void onTaskCompleted(Object dataObject) {
                    try {
                        UI.dismissProgressDlg(progressDlg);
                    }
                    catch (Exception e) {EventLog.logException(e);}
                    try {
                        parentActivity.finish();
                    }
                    catch (Exception e) {EventLog.logException(e);}
                }

                @Override
                public void onTaskFailed(Object dataObject) {
                    try {
                        UI.dismissProgressDlg(progressDlg);
                    }
                    catch (Exception e) {EventLog.logException(e);}
                    Toast.makeText(parentActivity, R.string.toast_tryAgain, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private boolean checkField(String fieldValue) {
        // Rejects null, empty and any value containing the notSpecified string, such as an
        // unselected gender.
        if (fieldValue == null || fieldValue.isEmpty() || fieldValue.contains(getString(R.string.notSpecified))) return false;
        else return true;
    }

    private boolean checkFieldsBeforeSave() {

        boolean result = true;

        // Gender, last name and first name are all required. One alert covers any that fail, and
        // the method returns false so saving is skipped.
        if (!checkField(genderField.getValueName()) || !checkField(lastNameField.getValue()) || !checkField(firstNameField.getValue())) {
            new AlertDialog.Builder(new ContextThemeWrapper(parentActivity, android.R.style.Theme_Holo_Light_Dialog))
                    .setTitle(R.string.addChildFragment_Fill_all_data_dialog_title)
                    .setMessage(R.string.addChildFragment_Fill_all_data_dialog_message)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // if this button is clicked, just close
                            // the dialog box and do nothing

                        }
                    })
                    .show();
            result = false;
        }
        return result;
    }
}
