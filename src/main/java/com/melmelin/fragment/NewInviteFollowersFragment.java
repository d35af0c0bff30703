/*
 * Form for inviting a new follower to the current journal or editing an existing one, with name,
 * email, relationship and four permission toggles. The arguments pick the mode. An "id" key
 * switches to edit mode and loads that follower in the background to fill the form, while a
 * "contactID" key prefills name and email from a contact. Each toggle is an ImageView whose
 * selected state is mirrored into a boolean field. OnOkClicked validates the fields and sends an
 * update or an add through FollowerApi, and revoking access, shown only in edit mode, asks for
 * confirmation and then deletes the follower.
 */
package com.melmelin.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melmelin.R;
import com.melmelin.activity.FollowersActivity;
import com.melmelin.apis.FollowerApi;
import com.melmelin.global.ApiAsyncTask;
import com.melmelin.global.Application;
import com.melmelin.global.ParentActivity;
import com.melmelin.global.TinyCallback;
import com.melmelin.helpers.UI;
import com.melmelin.models.Follower;
import com.melmelin.models.FollowerRelationship;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewInviteFollowersFragment extends Fragment implements
    View.OnClickListener, FollowersActivity.RightOkButtonClick {

  /**
   * Host activity, cast once in onCreateView. The host must be a FollowersActivity, and onResume
   * also casts it to ParentActivity.
   */
  private FollowersActivity mActivity;

  private View mPermissionsView, relationshipView;
  private EditText firstNameEditText, lastNameEditText, emailEditText;
  private TextView relationshipTextView;

  /**
   * Set from the contactID argument and stays -1 when no contact was given.
   */
  private long contactId = -1;
  private String firstName;
  private String lastName;
  private String email;
  private FollowerRelationship mRelationship;
  /**
   * Each flag mirrors the selected state of its checker view and is rewritten whenever that view
   * is toggled. addFollower sends these flags, while the edit path reads the views directly.
   */
  private boolean grantFullAccess = false;
  private boolean addMomentsToJournal = false;
  private boolean updateMeasurements = false;
  private boolean viewMeasurements = false;
  private ImageView grandFullAccessChecker,
      addMomentsToJournalChecker, updateMeasurementsChecker,
      viewMeasurementsChecker;

  /**
   * Set only when the arguments carry an id. It chooses update or add in sendInvite, the title in
   * getTitle, and whether revoke is shown.
   */
  private boolean mEditMode = false;
  /**
   * Filled by the background load in edit mode and null until it finishes, which is why revoke and
   * update test it first.
   */
  private Follower mFollower = null;

  public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    View rootView = inflater.inflate(
        R.layout.fragment_followers_new_invite, container, false);

    mActivity = (FollowersActivity) getActivity();

    // Views are looked up first because getInfoFromBundle writes into them. mEditMode is set
    // synchronously there, before the background load starts, so the revoke check below already
    // sees it.
    initViews(rootView);
    getInfoFromBundle();
    if (!mEditMode) {
      rootView.findViewById(R.id.editFollower_revokeAccess).setVisibility(View.GONE);
    }
    return rootView;
  }

  @Override
  public void onResume() {
    super.onResume();
    ((ParentActivity)getActivity()).setActionbar(this);
  }

  private void initViews(View rootView) {
    mPermissionsView = rootView
        .findViewById(R.id.permissions_Layout_newInvite_Fragment);
    firstNameEditText = (EditText) rootView
        .findViewById(R.id.firstName_EditText_newInvite_Fragment);
    lastNameEditText = (EditText) rootView
        .findViewById(R.id.lastName_EditText_newInvite_Fragment);
    emailEditText = (EditText) rootView
        .findViewById(R.id.email_EditText_newInvite_Fragment);
    relationshipView = rootView
        .findViewById(R.id.relationship_Layout_newInvite_Fragment);
    relationshipTextView = (TextView) rootView
        .findViewById(R.id.relationshipSelected_TextView_newInvite_Fragment);

    grandFullAccessChecker = (ImageView) rootView
        .findViewById(R.id.grantAccessChecker_ImageView_newInvite_Fragment);
    addMomentsToJournalChecker = (ImageView) rootView
        .findViewById(R.id.addMomentChecker_ImageView_newInvite_Fragment);
    updateMeasurementsChecker = (ImageView) rootView
        .findViewById(R.id.updateMeasurementsChecker_ImageView_newInvite_Fragment);
    viewMeasurementsChecker = (ImageView) rootView
        .findViewById(R.id.viewMeasurementsChecker_ImageView_newInvite_Fragment);

    rootView.findViewById(R.id.editFollower_revokeAccess)
      .setOnClickListener(this);

    grandFullAccessChecker.setOnClickListener(this);
    addMomentsToJournalChecker.setOnClickListener(this);
    updateMeasurementsChecker.setOnClickListener(this);
    viewMeasurementsChecker.setOnClickListener(this);
    relationshipTextView.setOnClickListener(this);
  }

  public int getTitle() {
    // Until onCreateView has run, mEditMode is still false and the invite title is returned.
    return !mEditMode ? R.string.followersAddAddressBookFragment_invite
        : R.string.followersAddAddressBookFragment_edit;
  }

  private void setRelationship(FollowerRelationship relationship) {
    mRelationship = relationship;
    relationshipTextView.setText(mRelationship.label);
  }

  private void getInfoFromBundle() {
    // Get info from the bundle
    final Bundle bundle = getArguments();
    if (bundle != null) {
      if (bundle.containsKey("id")) {
        mEditMode = true;
        // The name and email of an existing follower are made unfocusable so they cannot be typed
        // into; only relationship and permissions remain editable.
        firstNameEditText.setFocusable(false);
        lastNameEditText.setFocusable(false);
        emailEditText.setFocusable(false);
        (new ApiAsyncTask<Follower>(mActivity, Thread
            .currentThread().getStackTrace()) {

          @Override
          protected Follower onMyExecute(Object... params) {
            // Executed on AsyncTask's thread pool executor; reads the follower with the given id
            // for the current journal from the local database.
            return Application.appDB.getFollower(Application.journal.id, bundle
                .getLong("id"));
          }

          @Override
          protected void onMyPostExecute(Follower follower) {
            mFollower = follower;
            email = follower.user.emailAddress;
            emailEditText.setText(email);
            firstName = follower.user.firstName;
            firstNameEditText.setText(firstName);
            lastName = follower.user.lastName;
            lastNameEditText.setText(lastName);
            // The stored relationship name is resolved back to a FollowerRelationship so its label
            // can be shown.
            mRelationship = FollowerRelationship.find(follower.relationship);
            setRelationship(mRelationship);

            mActivity.setActionbarTitle(follower.user.firstName);
            addMomentsToJournal = follower.addEntries;
            addMomentsToJournalChecker.setSelected(addMomentsToJournal);

            updateMeasurements = follower.editMilestones;
            updateMeasurementsChecker.setSelected(updateMeasurements);

            viewMeasurements = follower.viewMilestones;
            viewMeasurementsChecker.setSelected(viewMeasurements);

            grantFullAccess = follower.coOwner;
            grandFullAccessChecker.setSelected(grantFullAccess);

            // Don't display extra options if this is just the logged in user
            if (Application.getUserID(mActivity).compareTo(
                mFollower.user.id) == 0) {
              mPermissionsView.setVisibility(View.GONE);
              relationshipTextView.setVisibility(View.GONE);
              relationshipView.setVisibility(View.GONE);
            }
            return;
          }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
      } else if (bundle.containsKey("contactID")) {
        contactId = bundle.getLong("contactID");

        if (bundle.containsKey("contactEmail")) {
          email = bundle.getString("contactEmail");
          emailEditText.setText(email);
        }

        if (bundle.containsKey("contactName")) {
          String fullName = bundle.getString("contactName");

          // The first word becomes the first name. The rest is taken by substring from the end of
          // that word and keeps its leading space, so "Ann Marie Lee" gives "Ann" and " Marie
          // Lee", and checkFields trims that value when it reads the field back. A one-word name
          // leaves the last name unset.
          firstName = fullName.split(" ")[0];
          firstNameEditText.setText(firstName);

          if (fullName.split(" ").length > 1) {
            lastName = fullName.substring(firstName.length(), fullName
                .length());
            lastNameEditText.setText(lastName);
          }
        }
      }
    }
  }

  /**
   * Returns false for null or empty input; otherwise the whole string must match the platform's
   * EMAIL_ADDRESS pattern.
   */
  private boolean isValidEmail(String _email) {
    boolean isValid = false;
    if (!TextUtils.isEmpty(_email)) {
      Pattern pattern = Patterns.EMAIL_ADDRESS;
      Matcher matcher = pattern.matcher(_email);
      isValid = matcher.matches();
    }
    return isValid;
  }

  @Override
  public void onClick(View view) {
    Dialog dialog;
    switch (view.getId()) {
    case R.id.relationshipSelected_TextView_newInvite_Fragment:
      // Choosing an item in the dialog calls setRelationship and closes it.
      dialog = new RelationshipDialog(mActivity);
      dialog.show();
      break;
    case R.id.grantAccessChecker_ImageView_newInvite_Fragment:

      // Turning full access on forces the three other permissions on. Turning it off clears all
      // three.
      grandFullAccessChecker.setSelected(!grandFullAccessChecker
          .isSelected());
      grantFullAccess = grandFullAccessChecker.isSelected();
      if (grandFullAccessChecker.isSelected()) {
        // Passing true forces each toggle on instead of flipping it, so a toggle that is already
        // selected stays selected.
        addMomentChecker(true);
        updateMeasurementsChecker(true);
        viewMeasurementsChecker(true);
      } else {
        addMomentsToJournalChecker.setSelected(false);
        addMomentsToJournal = false;
        updateMeasurementsChecker.setSelected(false);
        updateMeasurements = false;
        viewMeasurementsChecker.setSelected(false);
        viewMeasurements = false;
      }

      break;
    case R.id.addMomentChecker_ImageView_newInvite_Fragment:
      // A single toggle flips only its own state and leaves the full-access toggle as it is.
      addMomentChecker(false);

      break;
    case R.id.updateMeasurementsChecker_ImageView_newInvite_Fragment:
      updateMeasurementsChecker(false);

      break;
    case R.id.viewMeasurementsChecker_ImageView_newInvite_Fragment:
      viewMeasurementsChecker(false);

      break;

    case R.id.editFollower_revokeAccess:
      // Revoke needs the loaded follower. If the background load has not finished yet, a retry
      // toast is shown instead.
      if (mFollower != null) {
        (new AlertDialog.Builder(getActivity()))
            .setTitle(R.string.followersAddFragment_revoke)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setMessage(
                getString(R.string.followersAddFragment_revoke_text,
                    mFollower.user.firstName))
            .setPositiveButton(R.string.yes,
                new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog,
                      int whichButton) {
                    revokeAccess();
                  }
                })
            .setNegativeButton(R.string.no,
                null).show();
      } else {
        Toast.makeText(mActivity, R.string.toast_tryAgain,
            Toast.LENGTH_SHORT).show();
      }
    default:
      break;
    }
  }

  /**
   * With true the toggle is forced on, and with false it is flipped. Either way the field is then
   * read back from the view, so field and view stay equal; the two helpers below follow the same
   * pattern.
   */
  private void addMomentChecker(boolean fullAccess) {
        if(fullAccess){
            addMomentsToJournalChecker.setSelected(fullAccess);
        }else{
            addMomentsToJournalChecker.setSelected(!addMomentsToJournalChecker.isSelected());
        }
        addMomentsToJournal= addMomentsToJournalChecker.isSelected();
  }

  private void updateMeasurementsChecker(boolean fullAccess) {
        if(fullAccess){
          updateMeasurementsChecker.setSelected(fullAccess);
        }else{
          updateMeasurementsChecker.setSelected(!updateMeasurementsChecker.isSelected());
        }
        updateMeasurements = updateMeasurementsChecker.isSelected();
  }

  private void viewMeasurementsChecker(boolean fullAccess) {
        if(fullAccess){
          viewMeasurementsChecker.setSelected(fullAccess);
        }else{
          viewMeasurementsChecker.setSelected(!viewMeasurementsChecker.isSelected());
        }
        viewMeasurements = viewMeasurementsChecker.isSelected();
  }

  private void sendInvite() {
    // When validation fails, nothing is sent and no progress dialog is shown. checkFields also
    // stores the trimmed names and email that addFollower uses.
    if (checkFields()) {
      final FollowerApi followerApi = new FollowerApi(mActivity);
      final Dialog dialog = UI.showProgressDlg(getActivity());
      if (mEditMode) {
        if (mFollower != null) {
          // Permissions are copied from the checker views rather than the boolean fields; both
          // hold the same values because each toggle updates its field.
          mFollower.relationship = mRelationship.name;
          mFollower.addEntries = addMomentsToJournalChecker
              .isSelected();
          mFollower.editMilestones = updateMeasurementsChecker
              .isSelected();
          mFollower.viewMilestones = viewMeasurementsChecker
              .isSelected();
          mFollower.coOwner = grandFullAccessChecker.isSelected();
          // Both outcomes dismiss the progress dialog and leave the screen, and failure shows a
          // retry toast first. getActivity is checked because the callback can arrive after the
          // fragment has been detached, when it returns null.
          followerApi.updateFollower(mFollower, new TinyCallback() {

            @Override
            public void onTaskCompleted(Object result) {
              UI.dismissProgressDlg(dialog);
              Activity activity = getActivity();
              if (activity != null) {
                activity.onBackPressed();
              }
            }

            @Override
            public void onTaskFailed(Object result) {
              UI.dismissProgressDlg(dialog);
              Toast.makeText(mActivity,
                  R.string.toast_tryAgain,
                  Toast.LENGTH_SHORT).show();
              Activity activity = getActivity();
              if (activity != null) {
                activity.onBackPressed();
              }
            }
          });
        }
      } else {
        // The four flags are passed as full access, add moments, view measurements, then update
        // measurements, so view comes before update here.
        followerApi.addFollower(Application.journal.id,
            firstName, lastName, email,
            mRelationship.name, grantFullAccess,
            addMomentsToJournal, viewMeasurements,
            updateMeasurements, new TinyCallback() {

              @Override
              public void onTaskCompleted(Object result) {
                UI.dismissProgressDlg(dialog);
                Activity activity = getActivity();
                if (activity != null) {
                  activity.onBackPressed();
                }
              }

              @Override
              public void onTaskFailed(Object result) {
                UI.dismissProgressDlg(dialog);
                Toast.makeText(mActivity,
                    R.string.toast_tryAgain,
                    Toast.LENGTH_SHORT).show();
                Activity activity = getActivity();
                if (activity != null) {
                  activity.onBackPressed();
                }
              }
            });
      }
    }
  }

  @Override
  public void OnOkClicked() {
    // Implementation of FollowersActivity.RightOkButtonClick; every add or update of a follower
    // starts here.
    sendInvite();
  }

  private boolean checkFields() {
    // Fields are checked in the order first name, last name, email, relationship. The first
    // failure shows its own toast and returns false, so later fields are not checked. Accepted
    // values are trimmed and stored in the fields for sendInvite.
    boolean passesChecks = false;
    if (!firstNameEditText.getText().toString().trim().isEmpty()) {
      firstName = firstNameEditText.getText().toString().trim();
    } else {
      // Show message asking to give a first name
      Toast.makeText(mActivity, R.string.toast_firstName,
          Toast.LENGTH_SHORT).show();
      return passesChecks;
    }

    if (!lastNameEditText.getText().toString().trim().isEmpty()) {
      lastName = lastNameEditText.getText().toString().trim();
    } else {
      // Show message asking to give a last name
      Toast.makeText(mActivity, R.string.toast_lastName,
          Toast.LENGTH_SHORT).show();
      return passesChecks;
    }

    if (!emailEditText.getText().toString().trim().isEmpty()) {
      if (!isValidEmail(emailEditText.getText().toString().trim())) {
        Toast.makeText(mActivity, R.string.toast_emailInvalid,
            Toast.LENGTH_SHORT).show();
        return passesChecks;
      } else {
        email = emailEditText.getText().toString().trim();
      }
    } else {
      // Show message asking to give a valid email address
      Toast.makeText(mActivity, R.string.toast_email,
          Toast.LENGTH_SHORT).show();
      return passesChecks;
    }
    // In invite mode the relationship starts out null and must be picked in the dialog. In edit
    // mode it comes from the loaded follower.
    if (mRelationship == null || TextUtils.isEmpty(mRelationship.name)) {
      Toast.makeText(mActivity, R.string.toast_relationship,
          Toast.LENGTH_SHORT).show();
      return passesChecks;
    }

    return (passesChecks = true);
  }

  private void revokeAccess() {
    if (mFollower != null) {
      final Dialog dialog = UI.showProgressDlg(getActivity());
      // All permissions are cleared and the follower is marked deleted on the local object before
      // it is passed to deleteFollower.
      mFollower.viewEntries = false;
      mFollower.addEntries = false;
      mFollower.viewMilestones = false;
      mFollower.editMilestones = false;
      mFollower.coOwner = false;
      mFollower.deleted = true;
      FollowerApi followerApi = new FollowerApi(mActivity);
      followerApi.deleteFollower(mFollower, new TinyCallback() {
        @Override
        public void onTaskCompleted(Object result) {
          UI.dismissProgressDlg(dialog);
          Activity activity = getActivity();
          if (activity != null) {
            activity.onBackPressed();
          }
        }

        @Override
        public void onTaskFailed(Object result) {
          UI.dismissProgressDlg(dialog);
          Toast.makeText(mActivity, R.string.toast_tryAgain,
              Toast.LENGTH_SHORT).show();
          Activity activity = getActivity();
          if (activity != null) {
            activity.onBackPressed();
          }
        }
      });
    } else {
      Toast.makeText(mActivity, R.string.toast_tryAgain,
          Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Picker built in code, with one tappable row per FollowerRelationship in a vertical layout.
   * Each row is tagged with the relationship name so the click handler can look it up with find.
   */
  private class RelationshipDialog extends Dialog implements
      View.OnClickListener {

    public RelationshipDialog(Context context) {
      super(context);
      LinearLayout view = new LinearLayout(context);
      view.setOrientation(LinearLayout.VERTICAL);
      setContentView(view);
      setTitle(R.string.followersAdd_new_invite_relationship);
      setItems(view);
    }

    @Override
    public void setContentView(View view) {
      super.setContentView(view);
    }

    private void setItems(final View view) {
      TextView item;
      for (FollowerRelationship rel : FollowerRelationship.list()) {
        item = new TextView(mActivity);
        item.setLayoutParams(new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT));
        item.setText(rel.label);
        // The tag holds the name, not the label, because onClick resolves the relationship from
        // it.
        item.setTag(rel.name);
        item.setTextAppearance(mActivity,
            android.R.style.TextAppearance_DeviceDefault_Medium);
        item.setBackgroundResource(R.drawable.form_section_background);
        // setPadding takes raw pixels, so this padding is not scaled by screen density.
        item.setPadding(20, 20, 20, 20);
        item.setTextColor(getResources().getColor(
            R.color.formSectionLabelForeground));
        item.setOnClickListener(this);
        ((LinearLayout) view).addView(item);
      }
    }

    @Override
    public void onClick(View view) {
      TextView tv = (TextView) view;
      FollowerRelationship rel = FollowerRelationship
          .find(tv.getTag().toString());
      setRelationship(rel);
      // The choice is stored on the fragment and its label shown before the dialog closes.
      if (this.isShowing()) {
        this.dismiss();
      }
    }

  }

}
