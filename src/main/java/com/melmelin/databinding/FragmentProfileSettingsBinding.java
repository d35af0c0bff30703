/*
 * Builds a typed holder for the profile settings screen. inflate creates the
 * fragment_profile_settings view tree, or bind receives one that already exists. bind looks up
 * twenty-four child views by id and hands them, with the root, to the private constructor. The
 * lookups run in a fixed order and stop at the first id that finds nothing, which becomes a
 * NullPointerException naming that resource. One child, profile_loader, is not stored as a view
 * but wrapped in its own ProgressLoaderBinding. Callers then read the public fields, which are
 * final, so each instance stays tied to one view tree.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.melmelin.R;

/**
 * Implements ViewBinding so code that accepts any binding can still reach the root through
 * getRoot. Instances come only from bind, because the constructor is private.
 */
public final class FragmentProfileSettingsBinding implements ViewBinding {
  /**
   * Kept private and typed as CoordinatorLayout. bind casts the incoming root to this type, so a
   * layout whose root is another class fails with ClassCastException, and only after every id
   * lookup has passed.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imageEdit;

  /**
   * Holds the nested binding for the loader layout, not the View itself, so the loader's own
   * children are reached through that object's fields.
   */
  @NonNull
  public final ProgressLoaderBinding profileLoader;

  @NonNull
  public final TextInputLayout profileSettingsConfirmPasswordLayout;

  @NonNull
  public final TextInputEditText profileSettingsConfirmPasswordName;

  @NonNull
  public final Button profileSettingsDeleteAccount;

  @NonNull
  public final TextInputEditText profileSettingsEmail;

  @NonNull
  public final TextInputLayout profileSettingsEmailLayout;

  @NonNull
  public final TextInputEditText profileSettingsFirstName;

  @NonNull
  public final TextInputLayout profileSettingsFirstNameLayout;

  @NonNull
  public final TextInputEditText profileSettingsHometown;

  @NonNull
  public final TextInputLayout profileSettingsHometownLayout;

  @NonNull
  public final TextInputEditText profileSettingsLastName;

  @NonNull
  public final TextInputLayout profileSettingsLastNameLayout;

  @NonNull
  public final Button profileSettingsLogOut;

  @NonNull
  public final TextInputLayout profileSettingsPasswordLayout;

  @NonNull
  public final TextInputEditText profileSettingsPasswordName;

  @NonNull
  public final TextView profileSettingsPasswordTitle;

  @NonNull
  public final ImageView profileSettingsPhoto;

  @NonNull
  public final TextInputEditText profileSettingsReminder;

  @NonNull
  public final TextInputLayout profileSettingsReminderLayout;

  @NonNull
  public final TextView profileSettingsReminderTime;

  @NonNull
  public final TextView profileSettingsTitle;

  @NonNull
  public final Toolbar profileSettingsToolbar;

  @NonNull
  public final MaterialTextView userCreatedField;

  private FragmentProfileSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imageEdit, @NonNull ProgressLoaderBinding profileLoader,
      @NonNull TextInputLayout profileSettingsConfirmPasswordLayout,
      @NonNull TextInputEditText profileSettingsConfirmPasswordName,
      @NonNull Button profileSettingsDeleteAccount, @NonNull TextInputEditText profileSettingsEmail,
      @NonNull TextInputLayout profileSettingsEmailLayout,
      @NonNull TextInputEditText profileSettingsFirstName,
      @NonNull TextInputLayout profileSettingsFirstNameLayout,
      @NonNull TextInputEditText profileSettingsHometown,
      @NonNull TextInputLayout profileSettingsHometownLayout,
      @NonNull TextInputEditText profileSettingsLastName,
      @NonNull TextInputLayout profileSettingsLastNameLayout, @NonNull Button profileSettingsLogOut,
      @NonNull TextInputLayout profileSettingsPasswordLayout,
      @NonNull TextInputEditText profileSettingsPasswordName,
      @NonNull TextView profileSettingsPasswordTitle, @NonNull ImageView profileSettingsPhoto,
      @NonNull TextInputEditText profileSettingsReminder,
      @NonNull TextInputLayout profileSettingsReminderLayout,
      @NonNull TextView profileSettingsReminderTime, @NonNull TextView profileSettingsTitle,
      @NonNull Toolbar profileSettingsToolbar, @NonNull MaterialTextView userCreatedField) {
    this.rootView = rootView;
    this.imageEdit = imageEdit;
    this.profileLoader = profileLoader;
    this.profileSettingsConfirmPasswordLayout = profileSettingsConfirmPasswordLayout;
    this.profileSettingsConfirmPasswordName = profileSettingsConfirmPasswordName;
    this.profileSettingsDeleteAccount = profileSettingsDeleteAccount;
    this.profileSettingsEmail = profileSettingsEmail;
    this.profileSettingsEmailLayout = profileSettingsEmailLayout;
    this.profileSettingsFirstName = profileSettingsFirstName;
    this.profileSettingsFirstNameLayout = profileSettingsFirstNameLayout;
    this.profileSettingsHometown = profileSettingsHometown;
    this.profileSettingsHometownLayout = profileSettingsHometownLayout;
    this.profileSettingsLastName = profileSettingsLastName;
    this.profileSettingsLastNameLayout = profileSettingsLastNameLayout;
    this.profileSettingsLogOut = profileSettingsLogOut;
    this.profileSettingsPasswordLayout = profileSettingsPasswordLayout;
    this.profileSettingsPasswordName = profileSettingsPasswordName;
    this.profileSettingsPasswordTitle = profileSettingsPasswordTitle;
    this.profileSettingsPhoto = profileSettingsPhoto;
    this.profileSettingsReminder = profileSettingsReminder;
    this.profileSettingsReminderLayout = profileSettingsReminderLayout;
    this.profileSettingsReminderTime = profileSettingsReminderTime;
    this.profileSettingsTitle = profileSettingsTitle;
    this.profileSettingsToolbar = profileSettingsToolbar;
    this.userCreatedField = userCreatedField;
  }

  /**
   * Returns the same object that was passed to bind. The return type is narrowed from View, so
   * callers get CoordinatorLayout methods without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * For when there is no container: inflates with a null parent and no attaching, so the root gets
   * no layout parameters from a container and the caller must add it somewhere itself.
   */
  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it. With false,
   * parent only supplies the layout parameters for the inflated root.
   */
  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here instead of attachToParent keeps LayoutInflater returning the inflated
    // root rather than the parent, and bind needs that root. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_profile_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout, for example one a fragment received.
   * Each required child is searched for under rootView, and the first one absent ends the method
   * with an exception rather than a partly filled binding.
   */
  @NonNull
  public static FragmentProfileSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the resource id of the view that was not found.
    missingId: {
      // id is set before each lookup. Say profile_settings_email is missing: image_edit through
      // profile_settings_delete_account resolve, then id becomes R.id.profile_settings_email and
      // the null check breaks out. The message therefore names that id and not an earlier one.
      id = R.id.image_edit;
      ImageView imageEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageEdit == null) {
        break missingId;
      }

      // The loader is looked up as a plain View because its concrete class is not needed here;
      // only its presence is checked before it is wrapped.
      id = R.id.profile_loader;
      View profileLoader = ViewBindings.findChildViewById(rootView, id);
      if (profileLoader == null) {
        break missingId;
      }
      // The wrapping happens inside the block, so the nested bind runs before any of the ids below
      // are checked.
      ProgressLoaderBinding binding_profileLoader = ProgressLoaderBinding.bind(profileLoader);

      id = R.id.profile_settings_confirm_password_layout;
      TextInputLayout profileSettingsConfirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsConfirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.profile_settings_confirm_password_name;
      TextInputEditText profileSettingsConfirmPasswordName = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsConfirmPasswordName == null) {
        break missingId;
      }

      id = R.id.profile_settings_delete_account;
      Button profileSettingsDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsDeleteAccount == null) {
        break missingId;
      }

      id = R.id.profile_settings_email;
      TextInputEditText profileSettingsEmail = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsEmail == null) {
        break missingId;
      }

      id = R.id.profile_settings_email_layout;
      TextInputLayout profileSettingsEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsEmailLayout == null) {
        break missingId;
      }

      id = R.id.profile_settings_first_name;
      TextInputEditText profileSettingsFirstName = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsFirstName == null) {
        break missingId;
      }

      id = R.id.profile_settings_first_name_layout;
      TextInputLayout profileSettingsFirstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsFirstNameLayout == null) {
        break missingId;
      }

      id = R.id.profile_settings_hometown;
      TextInputEditText profileSettingsHometown = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsHometown == null) {
        break missingId;
      }

      id = R.id.profile_settings_hometown_layout;
      TextInputLayout profileSettingsHometownLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsHometownLayout == null) {
        break missingId;
      }

      id = R.id.profile_settings_last_name;
      TextInputEditText profileSettingsLastName = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsLastName == null) {
        break missingId;
      }

      id = R.id.profile_settings_last_name_layout;
      TextInputLayout profileSettingsLastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsLastNameLayout == null) {
        break missingId;
      }

      id = R.id.profile_settings_log_out;
      Button profileSettingsLogOut = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsLogOut == null) {
        break missingId;
      }

      id = R.id.profile_settings_password_layout;
      TextInputLayout profileSettingsPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsPasswordLayout == null) {
        break missingId;
      }

      id = R.id.profile_settings_password_name;
      TextInputEditText profileSettingsPasswordName = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsPasswordName == null) {
        break missingId;
      }

      id = R.id.profile_settings_password_title;
      TextView profileSettingsPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsPasswordTitle == null) {
        break missingId;
      }

      id = R.id.profile_settings_photo;
      ImageView profileSettingsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsPhoto == null) {
        break missingId;
      }

      id = R.id.profile_settings_reminder;
      TextInputEditText profileSettingsReminder = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsReminder == null) {
        break missingId;
      }

      id = R.id.profile_settings_reminder_layout;
      TextInputLayout profileSettingsReminderLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsReminderLayout == null) {
        break missingId;
      }

      id = R.id.profile_settings_reminder_time;
      TextView profileSettingsReminderTime = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsReminderTime == null) {
        break missingId;
      }

      id = R.id.profile_settings_title;
      TextView profileSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsTitle == null) {
        break missingId;
      }

      id = R.id.profile_settings_toolbar;
      Toolbar profileSettingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsToolbar == null) {
        break missingId;
      }

      id = R.id.user_created_field;
      MaterialTextView userCreatedField = ViewBindings.findChildViewById(rootView, id);
      if (userCreatedField == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. The cast to CoordinatorLayout is the
      // last check here, and its failure is not covered by the missing-id message.
      return new FragmentProfileSettingsBinding((CoordinatorLayout) rootView, imageEdit,
          binding_profileLoader, profileSettingsConfirmPasswordLayout,
          profileSettingsConfirmPasswordName, profileSettingsDeleteAccount, profileSettingsEmail,
          profileSettingsEmailLayout, profileSettingsFirstName, profileSettingsFirstNameLayout,
          profileSettingsHometown, profileSettingsHometownLayout, profileSettingsLastName,
          profileSettingsLastNameLayout, profileSettingsLogOut, profileSettingsPasswordLayout,
          profileSettingsPasswordName, profileSettingsPasswordTitle, profileSettingsPhoto,
          profileSettingsReminder, profileSettingsReminderLayout, profileSettingsReminderTime,
          profileSettingsTitle, profileSettingsToolbar, userCreatedField);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message reads
    // as a resource reference rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers handling a missing view must catch that type;
    // no binding object exists on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
