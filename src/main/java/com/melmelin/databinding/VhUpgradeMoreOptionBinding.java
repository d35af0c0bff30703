/*
 * Binds an upgrade option row to typed fields: a divider view, two images and two text views found
 * under the ConstraintLayout root, plus the root itself exposed a second time as moreOptionCl.
 * inflate builds the tree and passes its root to bind, which resolves each child in turn. Any
 * missing child stops binding with an exception naming its id, so a returned binding has every
 * field set.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class VhUpgradeMoreOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View horizontalGlView;

  @NonNull
  public final ImageView moreOptionArrowImage;

  /**
   * Holds the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout moreOptionCl;

  @NonNull
  public final ImageView moreOptionImage;

  @NonNull
  public final TextView planDescriptionTv;

  @NonNull
  public final TextView upgradePlanTv;

  private VhUpgradeMoreOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View horizontalGlView, @NonNull ImageView moreOptionArrowImage,
      @NonNull ConstraintLayout moreOptionCl, @NonNull ImageView moreOptionImage,
      @NonNull TextView planDescriptionTv, @NonNull TextView upgradePlanTv) {
    this.rootView = rootView;
    this.horizontalGlView = horizontalGlView;
    this.moreOptionArrowImage = moreOptionArrowImage;
    this.moreOptionCl = moreOptionCl;
    this.moreOptionImage = moreOptionImage;
    this.planDescriptionTv = planDescriptionTv;
    this.upgradePlanTv = upgradePlanTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhUpgradeMoreOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhUpgradeMoreOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the row itself rather than the parent, which bind
    // needs as its root. addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.vh_upgrade_more_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhUpgradeMoreOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup ends binding, and later children are never searched.
    missingId: {
      id = R.id.horizontal_gl_view;
      View horizontalGlView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGlView == null) {
        break missingId;
      }

      id = R.id.more_option_arrow_image;
      ImageView moreOptionArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionArrowImage == null) {
        break missingId;
      }

      // The root fills this field with no lookup, so it can never be the missing view. id still
      // holds more_option_arrow_image here, but the next step overwrites it before any further
      // break.
      ConstraintLayout moreOptionCl = (ConstraintLayout) rootView;

      id = R.id.more_option_image;
      ImageView moreOptionImage = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionImage == null) {
        break missingId;
      }

      id = R.id.plan_description_tv;
      TextView planDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (planDescriptionTv == null) {
        break missingId;
      }

      id = R.id.upgrade_plan_tv;
      TextView upgradePlanTv = ViewBindings.findChildViewById(rootView, id);
      if (upgradePlanTv == null) {
        break missingId;
      }

      // The cast is repeated for the root field. Both casts run only after every child is found,
      // so a missing child is reported before a wrong root type would raise ClassCastException.
      return new VhUpgradeMoreOptionBinding((ConstraintLayout) rootView, horizontalGlView,
          moreOptionArrowImage, moreOptionCl, moreOptionImage, planDescriptionTv, upgradePlanTv);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
