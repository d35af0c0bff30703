/*
 * Binds the follower-details layout, a ConstraintLayout root with fourteen required children: four
 * material switches, four text views, two image views, a shapeable image, a progress bar, an
 * autocomplete text field and a TextInputLayout. Callers get an instance from either inflate
 * overload or from bind directly, and every path ends in bind. bind finds all fourteen children
 * and constructs the binding only if none is missing. The binding holds only view references and
 * keeps no other state.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.melmelin.R;

public final class FragmentFollowerDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields follow the lookup order in bind, starting with ef_add_entries_ms. That order decides
   * which view is named when several are missing.
   */
  @NonNull
  public final MaterialSwitch efAddEntriesMs;

  @NonNull
  public final MaterialSwitch efAddMilestonesMs;

  @NonNull
  public final ImageView efBackIv;

  @NonNull
  public final ImageView efConfirmIv;

  @NonNull
  public final MaterialSwitch efFullAccessMs;

  @NonNull
  public final TextView efJournalLabelTv;

  @NonNull
  public final TextView efNameTv;

  @NonNull
  public final ShapeableImageView efPhotoIv;

  @NonNull
  public final ProgressBar efProgress;

  /**
   * The autocomplete field and the TextInputLayout are each found by their own id rather than one
   * through the other, so both ids must exist in the layout.
   */
  @NonNull
  public final MaterialAutoCompleteTextView efRelationAct;

  @NonNull
  public final TextInputLayout efRelationTil;

  @NonNull
  public final TextView efRemoveTv;

  @NonNull
  public final TextView efTitleTv;

  @NonNull
  public final MaterialSwitch efViewMilestonesMs;

  /**
   * All fourteen arguments are required and assigned once. With four switches and four text views
   * among the parameters, an out-of-order call could still compile, so the order must keep
   * matching bind.
   */
  private FragmentFollowerDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialSwitch efAddEntriesMs, @NonNull MaterialSwitch efAddMilestonesMs,
      @NonNull ImageView efBackIv, @NonNull ImageView efConfirmIv,
      @NonNull MaterialSwitch efFullAccessMs, @NonNull TextView efJournalLabelTv,
      @NonNull TextView efNameTv, @NonNull ShapeableImageView efPhotoIv,
      @NonNull ProgressBar efProgress, @NonNull MaterialAutoCompleteTextView efRelationAct,
      @NonNull TextInputLayout efRelationTil, @NonNull TextView efRemoveTv,
      @NonNull TextView efTitleTv, @NonNull MaterialSwitch efViewMilestonesMs) {
    this.rootView = rootView;
    this.efAddEntriesMs = efAddEntriesMs;
    this.efAddMilestonesMs = efAddMilestonesMs;
    this.efBackIv = efBackIv;
    this.efConfirmIv = efConfirmIv;
    this.efFullAccessMs = efFullAccessMs;
    this.efJournalLabelTv = efJournalLabelTv;
    this.efNameTv = efNameTv;
    this.efPhotoIv = efPhotoIv;
    this.efProgress = efProgress;
    this.efRelationAct = efRelationAct;
    this.efRelationTil = efRelationTil;
    this.efRemoveTv = efRemoveTv;
    this.efTitleTv = efTitleTv;
    this.efViewMilestonesMs = efViewMilestonesMs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching. The root is returned detached, without layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When attachToParent is true, addView does it afterwards,
    // and a null parent then throws there.
    View root = inflater.inflate(R.layout.fragment_follower_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowerDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    // The labelled block gives every lookup one shared exit. For example, if ef_progress is
    // missing, the eight lookups before it have succeeded, the five after it never run, and id
    // still holds ef_progress's id for the message.
    missingId: {
      id = R.id.ef_add_entries_ms;
      MaterialSwitch efAddEntriesMs = ViewBindings.findChildViewById(rootView, id);
      if (efAddEntriesMs == null) {
        break missingId;
      }

      id = R.id.ef_add_milestones_ms;
      MaterialSwitch efAddMilestonesMs = ViewBindings.findChildViewById(rootView, id);
      if (efAddMilestonesMs == null) {
        break missingId;
      }

      id = R.id.ef_back_iv;
      ImageView efBackIv = ViewBindings.findChildViewById(rootView, id);
      if (efBackIv == null) {
        break missingId;
      }

      id = R.id.ef_confirm_iv;
      ImageView efConfirmIv = ViewBindings.findChildViewById(rootView, id);
      if (efConfirmIv == null) {
        break missingId;
      }

      id = R.id.ef_full_access_ms;
      MaterialSwitch efFullAccessMs = ViewBindings.findChildViewById(rootView, id);
      if (efFullAccessMs == null) {
        break missingId;
      }

      id = R.id.ef_journal_label_tv;
      TextView efJournalLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (efJournalLabelTv == null) {
        break missingId;
      }

      id = R.id.ef_name_tv;
      TextView efNameTv = ViewBindings.findChildViewById(rootView, id);
      if (efNameTv == null) {
        break missingId;
      }

      id = R.id.ef_photo_iv;
      ShapeableImageView efPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (efPhotoIv == null) {
        break missingId;
      }

      id = R.id.ef_progress;
      ProgressBar efProgress = ViewBindings.findChildViewById(rootView, id);
      if (efProgress == null) {
        break missingId;
      }

      id = R.id.ef_relation_act;
      MaterialAutoCompleteTextView efRelationAct = ViewBindings.findChildViewById(rootView, id);
      if (efRelationAct == null) {
        break missingId;
      }

      id = R.id.ef_relation_til;
      TextInputLayout efRelationTil = ViewBindings.findChildViewById(rootView, id);
      if (efRelationTil == null) {
        break missingId;
      }

      id = R.id.ef_remove_tv;
      TextView efRemoveTv = ViewBindings.findChildViewById(rootView, id);
      if (efRemoveTv == null) {
        break missingId;
      }

      id = R.id.ef_title_tv;
      TextView efTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (efTitleTv == null) {
        break missingId;
      }

      id = R.id.ef_view_milestones_ms;
      MaterialSwitch efViewMilestonesMs = ViewBindings.findChildViewById(rootView, id);
      if (efViewMilestonesMs == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The cast to ConstraintLayout
      // throws ClassCastException if the root is of another type.
      return new FragmentFollowerDetailsBinding((ConstraintLayout) rootView, efAddEntriesMs, efAddMilestonesMs, efBackIv, efConfirmIv, efFullAccessMs, efJournalLabelTv, efNameTv, efPhotoIv, efProgress, efRelationAct, efRelationTil, efRemoveTv, efTitleTv, efViewMilestonesMs);
    }
    // The id is turned into its resource name so the exception tells which layout child is
    // missing, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
