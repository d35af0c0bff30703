/*
 * Exposes the views of the fragment_more_reminder layout as typed fields. The root is a
 * CoordinatorLayout holding a toolbar, several text views, two constraint layouts, an image, and a
 * MaterialButtonToggleGroup alongside three MaterialButton fields. Instances come from inflate,
 * which builds the tree from R.layout.fragment_more_reminder and binds it, or from bind on an
 * existing tree. bind resolves thirteen views by id in a fixed order. It either returns a binding
 * holding all of them or throws naming the first id it could not find.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.melmelin.R;

public final class FragmentMoreReminderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final ConstraintLayout frequencyLayout;

  @NonNull
  public final MaterialButton frequencyToggleDaily;

  /**
   * The toggle group and the three buttons are each found by their own id. Nothing in this class
   * ties the buttons to the group.
   */
  @NonNull
  public final MaterialButtonToggleGroup frequencyToggleGroup;

  @NonNull
  public final MaterialButton frequencyToggleNever;

  @NonNull
  public final MaterialButton frequencyToggleWeekly;

  @NonNull
  public final TextView moreReminderDescription;

  @NonNull
  public final TextView moreReminderSettingsTitle;

  @NonNull
  public final TextView moreReminderTitle;

  @NonNull
  public final Toolbar moreReminderToolbar;

  @NonNull
  public final ImageView pickTimeArrowImage;

  @NonNull
  public final ConstraintLayout pickTimeOptionLayout;

  @NonNull
  public final TextView pickTimeTitle;

  /**
   * Private, and each argument must be non-null. bind passes the views in the same order as the
   * fields are declared.
   */
  private FragmentMoreReminderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView currentTime, @NonNull ConstraintLayout frequencyLayout,
      @NonNull MaterialButton frequencyToggleDaily,
      @NonNull MaterialButtonToggleGroup frequencyToggleGroup,
      @NonNull MaterialButton frequencyToggleNever, @NonNull MaterialButton frequencyToggleWeekly,
      @NonNull TextView moreReminderDescription, @NonNull TextView moreReminderSettingsTitle,
      @NonNull TextView moreReminderTitle, @NonNull Toolbar moreReminderToolbar,
      @NonNull ImageView pickTimeArrowImage, @NonNull ConstraintLayout pickTimeOptionLayout,
      @NonNull TextView pickTimeTitle) {
    this.rootView = rootView;
    this.currentTime = currentTime;
    this.frequencyLayout = frequencyLayout;
    this.frequencyToggleDaily = frequencyToggleDaily;
    this.frequencyToggleGroup = frequencyToggleGroup;
    this.frequencyToggleNever = frequencyToggleNever;
    this.frequencyToggleWeekly = frequencyToggleWeekly;
    this.moreReminderDescription = moreReminderDescription;
    this.moreReminderSettingsTitle = moreReminderSettingsTitle;
    this.moreReminderTitle = moreReminderTitle;
    this.moreReminderToolbar = moreReminderToolbar;
    this.pickTimeArrowImage = pickTimeArrowImage;
    this.pickTimeOptionLayout = pickTimeOptionLayout;
    this.pickTimeTitle = pickTimeTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and no parent-generated
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, and attaching is done below only if requested.
    View root = inflater.inflate(R.layout.fragment_more_reminder, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException before any
      // binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreReminderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a null result can break out of this labeled block
    // with id pointing at the missing view. The lookup order matches the field order, so the
    // earliest missing view in that order is the one reported.
    missingId: {
      id = R.id.current_time;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.frequency_layout;
      ConstraintLayout frequencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (frequencyLayout == null) {
        break missingId;
      }

      id = R.id.frequency_toggle_daily;
      MaterialButton frequencyToggleDaily = ViewBindings.findChildViewById(rootView, id);
      if (frequencyToggleDaily == null) {
        break missingId;
      }

      id = R.id.frequency_toggle_group;
      MaterialButtonToggleGroup frequencyToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (frequencyToggleGroup == null) {
        break missingId;
      }

      id = R.id.frequency_toggle_never;
      MaterialButton frequencyToggleNever = ViewBindings.findChildViewById(rootView, id);
      if (frequencyToggleNever == null) {
        break missingId;
      }

      id = R.id.frequency_toggle_weekly;
      MaterialButton frequencyToggleWeekly = ViewBindings.findChildViewById(rootView, id);
      if (frequencyToggleWeekly == null) {
        break missingId;
      }

      id = R.id.more_reminder_description;
      TextView moreReminderDescription = ViewBindings.findChildViewById(rootView, id);
      if (moreReminderDescription == null) {
        break missingId;
      }

      id = R.id.more_reminder_settings_title;
      TextView moreReminderSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreReminderSettingsTitle == null) {
        break missingId;
      }

      id = R.id.more_reminder_title;
      TextView moreReminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreReminderTitle == null) {
        break missingId;
      }

      id = R.id.more_reminder_toolbar;
      Toolbar moreReminderToolbar = ViewBindings.findChildViewById(rootView, id);
      if (moreReminderToolbar == null) {
        break missingId;
      }

      id = R.id.pick_time_arrow_image;
      ImageView pickTimeArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (pickTimeArrowImage == null) {
        break missingId;
      }

      id = R.id.pick_time_option_layout;
      ConstraintLayout pickTimeOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickTimeOptionLayout == null) {
        break missingId;
      }

      id = R.id.pick_time_title;
      TextView pickTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickTimeTitle == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups succeeded. The root must be a CoordinatorLayout or
      // the cast throws ClassCastException.
      return new FragmentMoreReminderBinding((CoordinatorLayout) rootView, currentTime,
          frequencyLayout, frequencyToggleDaily, frequencyToggleGroup, frequencyToggleNever,
          frequencyToggleWeekly, moreReminderDescription, moreReminderSettingsTitle,
          moreReminderTitle, moreReminderToolbar, pickTimeArrowImage, pickTimeOptionLayout,
          pickTimeTitle);
    }
    // Example: if current_time is present but frequency_layout is not, the second check breaks out
    // and id equals R.id.frequency_layout. getResourceName turns that id into the full resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
