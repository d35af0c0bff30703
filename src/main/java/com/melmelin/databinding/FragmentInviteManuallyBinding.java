/*
 * Wraps the manual-invite form layout in a typed holder. inflate loads the layout, bind finds
 * thirteen required children by ID, and the private constructor stores them with the
 * CoordinatorLayout root. Each text field is exposed twice: once as its TextInputLayout and once
 * as its TextInputEditText or MaterialAutoCompleteTextView, each looked up under its own ID. bind
 * throws NullPointerException naming the first missing child, so every field of a returned binding
 * is non-null.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmelin.R;

public final class FragmentInviteManuallyBinding implements ViewBinding {
  /**
   * getRoot returns this with its CoordinatorLayout type, so callers need no cast to use
   * coordinator features.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView imConfirmIv;

  /**
   * The *Tie and *Til fields are separate references found under separate IDs, and bind does not
   * check that one sits inside the other.
   */
  @NonNull
  public final TextInputEditText imEmailTie;

  @NonNull
  public final TextInputLayout imEmailTil;

  @NonNull
  public final TextInputEditText imFirstNameTie;

  @NonNull
  public final TextInputLayout imFirstNameTil;

  @NonNull
  public final TextInputEditText imLastNameTie;

  @NonNull
  public final TextInputLayout imLastNameTil;

  @NonNull
  public final TextView imMessageTv;

  @NonNull
  public final ProgressBar imProgress;

  @NonNull
  public final MaterialAutoCompleteTextView imRelationAct;

  @NonNull
  public final TextInputLayout imRelationTil;

  @NonNull
  public final AppBarLayout inviteAppBar;

  @NonNull
  public final Toolbar inviteToolbar;

  private FragmentInviteManuallyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView imConfirmIv, @NonNull TextInputEditText imEmailTie,
      @NonNull TextInputLayout imEmailTil, @NonNull TextInputEditText imFirstNameTie,
      @NonNull TextInputLayout imFirstNameTil, @NonNull TextInputEditText imLastNameTie,
      @NonNull TextInputLayout imLastNameTil, @NonNull TextView imMessageTv,
      @NonNull ProgressBar imProgress, @NonNull MaterialAutoCompleteTextView imRelationAct,
      @NonNull TextInputLayout imRelationTil, @NonNull AppBarLayout inviteAppBar,
      @NonNull Toolbar inviteToolbar) {
    this.rootView = rootView;
    this.imConfirmIv = imConfirmIv;
    this.imEmailTie = imEmailTie;
    this.imEmailTil = imEmailTil;
    this.imFirstNameTie = imFirstNameTie;
    this.imFirstNameTil = imFirstNameTil;
    this.imLastNameTie = imLastNameTie;
    this.imLastNameTil = imLastNameTil;
    this.imMessageTv = imMessageTv;
    this.imProgress = imProgress;
    this.imRelationAct = imRelationAct;
    this.imRelationTil = imRelationTil;
    this.inviteAppBar = inviteAppBar;
    this.inviteToolbar = inviteToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteManuallyBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attach, so the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteManuallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root, which bind needs;
    // passing true would return parent instead. The manual addView that follows gives the same
    // attachment, but it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_invite_manually, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws even though the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentInviteManuallyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.im_confirm_iv;
      // The view type comes from the variable through the generic lookup. So a different class at
      // im_confirm_iv throws ClassCastException here rather than reaching the break.
      AppCompatImageView imConfirmIv = ViewBindings.findChildViewById(rootView, id);
      // Each null check breaks out of the labeled block with id still set to the failing lookup,
      // and all later lookups are skipped.
      if (imConfirmIv == null) {
        break missingId;
      }

      id = R.id.im_email_tie;
      TextInputEditText imEmailTie = ViewBindings.findChildViewById(rootView, id);
      if (imEmailTie == null) {
        break missingId;
      }

      id = R.id.im_email_til;
      TextInputLayout imEmailTil = ViewBindings.findChildViewById(rootView, id);
      if (imEmailTil == null) {
        break missingId;
      }

      id = R.id.im_first_name_tie;
      TextInputEditText imFirstNameTie = ViewBindings.findChildViewById(rootView, id);
      if (imFirstNameTie == null) {
        break missingId;
      }

      id = R.id.im_first_name_til;
      TextInputLayout imFirstNameTil = ViewBindings.findChildViewById(rootView, id);
      if (imFirstNameTil == null) {
        break missingId;
      }

      id = R.id.im_last_name_tie;
      TextInputEditText imLastNameTie = ViewBindings.findChildViewById(rootView, id);
      if (imLastNameTie == null) {
        break missingId;
      }

      id = R.id.im_last_name_til;
      TextInputLayout imLastNameTil = ViewBindings.findChildViewById(rootView, id);
      if (imLastNameTil == null) {
        break missingId;
      }

      id = R.id.im_message_tv;
      TextView imMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (imMessageTv == null) {
        break missingId;
      }

      id = R.id.im_progress;
      ProgressBar imProgress = ViewBindings.findChildViewById(rootView, id);
      if (imProgress == null) {
        break missingId;
      }

      id = R.id.im_relation_act;
      // A plain AutoCompleteTextView at im_relation_act would fail the implicit cast, since the
      // variable demands the Material subclass.
      MaterialAutoCompleteTextView imRelationAct = ViewBindings.findChildViewById(rootView, id);
      if (imRelationAct == null) {
        break missingId;
      }

      id = R.id.im_relation_til;
      TextInputLayout imRelationTil = ViewBindings.findChildViewById(rootView, id);
      if (imRelationTil == null) {
        break missingId;
      }

      id = R.id.invite_app_bar;
      AppBarLayout inviteAppBar = ViewBindings.findChildViewById(rootView, id);
      if (inviteAppBar == null) {
        break missingId;
      }

      id = R.id.invite_toolbar;
      Toolbar inviteToolbar = ViewBindings.findChildViewById(rootView, id);
      // The toolbar is checked last of thirteen. With both im_email_til and invite_toolbar absent,
      // the break happens at im_email_til, and only that name appears in the exception.
      if (inviteToolbar == null) {
        break missingId;
      }

      return new FragmentInviteManuallyBinding((CoordinatorLayout) rootView, imConfirmIv,
          imEmailTie, imEmailTil, imFirstNameTie, imFirstNameTil, imLastNameTie, imLastNameTil,
          imMessageTv, imProgress, imRelationAct, imRelationTil, inviteAppBar, inviteToolbar);
    }
    // Only the break path gets here, and it resolves the stored ID to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
