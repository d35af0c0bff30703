/*
 * Wraps the vh_activity_filters layout: a ConstraintLayout root, a RadioGroup, three RadioButtons
 * and a TextView. bind looks up five children by id and builds the binding only when all are
 * present. activityFiltersCl is not looked up but is the root itself, so it and getRoot return the
 * same object.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class VhActivityFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the cast root, so it can never be missing.
   */
  @NonNull
  public final ConstraintLayout activityFiltersCl;

  @NonNull
  public final RadioButton allActivitiesButton;

  @NonNull
  public final RadioGroup filterOptions;

  @NonNull
  public final TextView journalName;

  @NonNull
  public final RadioButton noneButton;

  @NonNull
  public final RadioButton onlyMomentsButton;

  private VhActivityFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityFiltersCl, @NonNull RadioButton allActivitiesButton,
      @NonNull RadioGroup filterOptions, @NonNull TextView journalName,
      @NonNull RadioButton noneButton, @NonNull RadioButton onlyMomentsButton) {
    this.rootView = rootView;
    this.activityFiltersCl = activityFiltersCl;
    this.allActivitiesButton = allActivitiesButton;
    this.filterOptions = filterOptions;
    this.journalName = journalName;
    this.noneButton = noneButton;
    this.onlyMomentsButton = onlyMomentsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhActivityFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhActivityFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets a non-null parent shape the layout params. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.vh_activity_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhActivityFiltersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Taken directly because findChildViewById searches only below the view it is given and
      // would not match the root. This cast throws ClassCastException for a non-ConstraintLayout
      // root before any child lookup runs.
      ConstraintLayout activityFiltersCl = (ConstraintLayout) rootView;

      id = R.id.all_activities_button;
      // The RadioButtons are searched from the root, not from filterOptions, so bind does not
      // check that they sit inside that RadioGroup.
      RadioButton allActivitiesButton = ViewBindings.findChildViewById(rootView, id);
      if (allActivitiesButton == null) {
        break missingId;
      }

      id = R.id.filter_options;
      RadioGroup filterOptions = ViewBindings.findChildViewById(rootView, id);
      if (filterOptions == null) {
        break missingId;
      }

      id = R.id.journal_name;
      TextView journalName = ViewBindings.findChildViewById(rootView, id);
      if (journalName == null) {
        break missingId;
      }

      id = R.id.none_button;
      RadioButton noneButton = ViewBindings.findChildViewById(rootView, id);
      if (noneButton == null) {
        break missingId;
      }

      id = R.id.only_moments_button;
      RadioButton onlyMomentsButton = ViewBindings.findChildViewById(rootView, id);
      if (onlyMomentsButton == null) {
        break missingId;
      }

      return new VhActivityFiltersBinding((ConstraintLayout) rootView, activityFiltersCl,
          allActivitiesButton, filterOptions, journalName, noneButton, onlyMomentsButton);
    }
    // If only none_button is absent, the three earlier lookups pass and the message ends in
    // id/none_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
