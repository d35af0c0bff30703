/*
 * Binds the share-subscription screen, a CoordinatorLayout root containing a ConstraintLayout, a
 * list, a progress bar, a button and a toolbar. The inflate overloads inflate the layout and pass
 * its root to bind, and bind can also be called on a view that is already inflated. bind checks
 * five child IDs in order and either returns a binding with every field non-null or throws naming
 * the first ID not found.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class FragmentShareSubscriptionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView fssCaregiverRv;

  @NonNull
  public final ProgressBar fssProgressBar;

  @NonNull
  public final AppCompatButton fssShareBtn;

  /**
   * A container inside the root, found by ID like the other children; it is a different view from
   * rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final Toolbar manageSubscriberToolbar;

  private FragmentShareSubscriptionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView fssCaregiverRv, @NonNull ProgressBar fssProgressBar,
      @NonNull AppCompatButton fssShareBtn, @NonNull ConstraintLayout mainLayout,
      @NonNull Toolbar manageSubscriberToolbar) {
    this.rootView = rootView;
    this.fssCaregiverRv = fssCaregiverRv;
    this.fssProgressBar = fssProgressBar;
    this.fssShareBtn = fssShareBtn;
    this.mainLayout = mainLayout;
    this.manageSubscriberToolbar = manageSubscriberToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout's root instead of the parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_share_subscription, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareSubscriptionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // Order of checks is fss_caregiver_rv, fss_progress_bar, fss_share_btn, main_layout,
    // manage_subscriber_toolbar; when several are missing, the first in this order is named.
    missingId: {
      id = R.id.fss_caregiver_rv;
      RecyclerView fssCaregiverRv = ViewBindings.findChildViewById(rootView, id);
      if (fssCaregiverRv == null) {
        break missingId;
      }

      id = R.id.fss_progress_bar;
      ProgressBar fssProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fssProgressBar == null) {
        break missingId;
      }

      id = R.id.fss_share_btn;
      AppCompatButton fssShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (fssShareBtn == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.manage_subscriber_toolbar;
      Toolbar manageSubscriberToolbar = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriberToolbar == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed; the root cast throws ClassCastException if
      // the root is not a CoordinatorLayout.
      return new FragmentShareSubscriptionBinding((CoordinatorLayout) rootView, fssCaregiverRv,
          fssProgressBar, fssShareBtn, mainLayout, manageSubscriberToolbar);
    }
    // id still holds the failed ID, converted here to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
