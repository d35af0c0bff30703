/*
 * Gives typed access to the manage-subscription screen, whose LinearLayout root holds eight plain
 * views and three included sub-layouts. Each sub-layout is wrapped in its own binding object
 * rather than kept as a View. Both inflate overloads lead to bind. bind checks all eleven IDs in a
 * fixed order and passes each included root view to that sub-layout binding's bind as soon as it
 * is found. It then returns a fully populated instance, or throws for the first missing ID. Any
 * exception from a nested bind leaves this method at once, so IDs later in the order are never
 * checked.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class FragmentManageSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fmsGiftTv;

  @NonNull
  public final TextView fmsLabelCurrentSubsTv;

  @NonNull
  public final TextView fmsLabelMelmelinPlus;

  @NonNull
  public final ProgressBar fmsLoadingPb;

  /**
   * Typed only as View, so any class-specific call on it needs a cast by the caller.
   */
  @NonNull
  public final View fmsPlusDivider;

  /**
   * Holds a binding object, not a view. The included root itself is reached through its getRoot().
   */
  @NonNull
  public final SharedSubscriberLayoutBinding fmsSharedSubLayout;

  @NonNull
  public final TextView fmsSharedTv;

  @NonNull
  public final SubscriptionPlanDetailsLayoutBinding fmsSubPlanDetailsLayout;

  @NonNull
  public final ShareYourSubscriptionLayoutBinding fmsSysLayout;

  @NonNull
  public final ConstraintLayout fmsTplusContainerCl;

  /**
   * The same ID name appears in other screens' layouts. There is no clash, because each lookup
   * searches only below the root passed to this bind.
   */
  @NonNull
  public final Toolbar manageSubscriberToolbar;

  private FragmentManageSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fmsGiftTv, @NonNull TextView fmsLabelCurrentSubsTv,
      @NonNull TextView fmsLabelMelmelinPlus, @NonNull ProgressBar fmsLoadingPb,
      @NonNull View fmsPlusDivider, @NonNull SharedSubscriberLayoutBinding fmsSharedSubLayout,
      @NonNull TextView fmsSharedTv,
      @NonNull SubscriptionPlanDetailsLayoutBinding fmsSubPlanDetailsLayout,
      @NonNull ShareYourSubscriptionLayoutBinding fmsSysLayout,
      @NonNull ConstraintLayout fmsTplusContainerCl, @NonNull Toolbar manageSubscriberToolbar) {
    this.rootView = rootView;
    this.fmsGiftTv = fmsGiftTv;
    this.fmsLabelCurrentSubsTv = fmsLabelCurrentSubsTv;
    this.fmsLabelMelmelinPlus = fmsLabelMelmelinPlus;
    this.fmsLoadingPb = fmsLoadingPb;
    this.fmsPlusDivider = fmsPlusDivider;
    this.fmsSharedSubLayout = fmsSharedSubLayout;
    this.fmsSharedTv = fmsSharedTv;
    this.fmsSubPlanDetailsLayout = fmsSubPlanDetailsLayout;
    this.fmsSysLayout = fmsSysLayout;
    this.fmsTplusContainerCl = fmsTplusContainerCl;
    this.manageSubscriberToolbar = manageSubscriberToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false. The parent only shapes the root's layout params, and
    // addView below attaches it when asked, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_manage_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageSubscriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a null result breaks to the code after the block with id
    // naming the failed view. With eleven lookups in a row, a missing fms_sys_layout is reported
    // even if fms_tplus_container_cl is also missing.
    missingId: {
      id = R.id.fms_gift_tv;
      TextView fmsGiftTv = ViewBindings.findChildViewById(rootView, id);
      if (fmsGiftTv == null) {
        break missingId;
      }

      id = R.id.fms_label_current_subs_tv;
      TextView fmsLabelCurrentSubsTv = ViewBindings.findChildViewById(rootView, id);
      if (fmsLabelCurrentSubsTv == null) {
        break missingId;
      }

      id = R.id.fms_label_melmelin_plus;
      TextView fmsLabelMelmelinPlus = ViewBindings.findChildViewById(rootView, id);
      if (fmsLabelMelmelinPlus == null) {
        break missingId;
      }

      id = R.id.fms_loading_pb;
      ProgressBar fmsLoadingPb = ViewBindings.findChildViewById(rootView, id);
      if (fmsLoadingPb == null) {
        break missingId;
      }

      id = R.id.fms_plus_divider;
      View fmsPlusDivider = ViewBindings.findChildViewById(rootView, id);
      if (fmsPlusDivider == null) {
        break missingId;
      }

      id = R.id.fms_shared_sub_layout;
      View fmsSharedSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (fmsSharedSubLayout == null) {
        break missingId;
      }
      // Runs right after the null check and before the next ID is searched. An exception thrown by
      // this nested bind propagates out unchanged instead of becoming the missing-ID message
      // below.
      SharedSubscriberLayoutBinding binding_fmsSharedSubLayout = SharedSubscriberLayoutBinding.bind(fmsSharedSubLayout);

      id = R.id.fms_shared_tv;
      TextView fmsSharedTv = ViewBindings.findChildViewById(rootView, id);
      if (fmsSharedTv == null) {
        break missingId;
      }

      id = R.id.fms_sub_plan_details_layout;
      View fmsSubPlanDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fmsSubPlanDetailsLayout == null) {
        break missingId;
      }
      // Same pattern as the shared-subscriber block: find the include's root by ID, then hand it
      // straight to its own binding.
      SubscriptionPlanDetailsLayoutBinding binding_fmsSubPlanDetailsLayout = SubscriptionPlanDetailsLayoutBinding.bind(fmsSubPlanDetailsLayout);

      id = R.id.fms_sys_layout;
      View fmsSysLayout = ViewBindings.findChildViewById(rootView, id);
      if (fmsSysLayout == null) {
        break missingId;
      }
      ShareYourSubscriptionLayoutBinding binding_fmsSysLayout = ShareYourSubscriptionLayoutBinding.bind(fmsSysLayout);

      id = R.id.fms_tplus_container_cl;
      ConstraintLayout fmsTplusContainerCl = ViewBindings.findChildViewById(rootView, id);
      if (fmsTplusContainerCl == null) {
        break missingId;
      }

      id = R.id.manage_subscriber_toolbar;
      Toolbar manageSubscriberToolbar = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriberToolbar == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout. Otherwise a ClassCastException
      // follows even after every lookup has succeeded.
      return new FragmentManageSubscriptionBinding((LinearLayout) rootView, fmsGiftTv,
          fmsLabelCurrentSubsTv, fmsLabelMelmelinPlus, fmsLoadingPb, fmsPlusDivider,
          binding_fmsSharedSubLayout, fmsSharedTv, binding_fmsSubPlanDetailsLayout,
          binding_fmsSysLayout, fmsTplusContainerCl, manageSubscriberToolbar);
    }
    // Only a null lookup gets here. The message carries the full resource name of the last ID
    // assigned, for example one ending in id/fms_loading_pb if the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
