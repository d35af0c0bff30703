/*
 * Wraps the subscription_plan_details_layout layout: a ConstraintLayout root plus three ImageViews
 * and two TextViews in public final fields. Both inflate overloads end in bind, which also accepts
 * a view inflated elsewhere. bind finds each child by id and calls the private constructor only
 * when all five are present, so no field of an instance is ever null.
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

public final class SubscriptionPlanDetailsLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fmsCalendarIv;

  @NonNull
  public final ImageView fmsCardIv;

  @NonNull
  public final TextView fmsCostTv;

  @NonNull
  public final TextView fmsNextBillingDateTv;

  @NonNull
  public final ImageView moreHeader;

  private SubscriptionPlanDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fmsCalendarIv, @NonNull ImageView fmsCardIv, @NonNull TextView fmsCostTv,
      @NonNull TextView fmsNextBillingDateTv, @NonNull ImageView moreHeader) {
    this.rootView = rootView;
    this.fmsCalendarIv = fmsCalendarIv;
    this.fmsCardIv = fmsCardIv;
    this.fmsCostTv = fmsCostTv;
    this.fmsNextBillingDateTv = fmsNextBillingDateTv;
    this.moreHeader = moreHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionPlanDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no layout params to go into, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionPlanDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies fitting layout params without attaching. Attaching inside inflate would
    // return parent instead of the layout root that bind needs. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.subscription_plan_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionPlanDetailsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fms_calendar_iv;
      ImageView fmsCalendarIv = ViewBindings.findChildViewById(rootView, id);
      if (fmsCalendarIv == null) {
        break missingId;
      }

      id = R.id.fms_card_iv;
      ImageView fmsCardIv = ViewBindings.findChildViewById(rootView, id);
      if (fmsCardIv == null) {
        break missingId;
      }

      id = R.id.fms_cost_tv;
      TextView fmsCostTv = ViewBindings.findChildViewById(rootView, id);
      if (fmsCostTv == null) {
        break missingId;
      }

      id = R.id.fms_next_billing_date_tv;
      TextView fmsNextBillingDateTv = ViewBindings.findChildViewById(rootView, id);
      if (fmsNextBillingDateTv == null) {
        break missingId;
      }

      id = R.id.more_header;
      ImageView moreHeader = ViewBindings.findChildViewById(rootView, id);
      if (moreHeader == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new SubscriptionPlanDetailsLayoutBinding((ConstraintLayout) rootView, fmsCalendarIv,
          fmsCardIv, fmsCostTv, fmsNextBillingDateTv, moreHeader);
    }
    // getResourceName gives the package:type/entry form, so a layout lacking only more_header
    // yields a message ending in id/more_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
