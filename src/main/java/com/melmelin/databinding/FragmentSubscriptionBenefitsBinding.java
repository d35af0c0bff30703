/*
 * Binds the fragment_subscription_benefits layout to typed fields: a LinearLayout root with a
 * toolbar, a header image, two text views and a RecyclerView. Callers inflate through either
 * overload or call bind on an existing tree. bind resolves the five children in order and throws
 * naming the first missing id, so a returned instance always has every field set.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class FragmentSubscriptionBenefitsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given root to that class; a root of another class
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fsbFaqTv;

  @NonNull
  public final TextView fsbLabelTv;

  /**
   * This binding only holds the reference and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView fsbRv;

  @NonNull
  public final Toolbar manageSubscriberToolbar;

  @NonNull
  public final ImageView moreHeader;

  private FragmentSubscriptionBenefitsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fsbFaqTv, @NonNull TextView fsbLabelTv, @NonNull RecyclerView fsbRv,
      @NonNull Toolbar manageSubscriberToolbar, @NonNull ImageView moreHeader) {
    this.rootView = rootView;
    this.fsbFaqTv = fsbFaqTv;
    this.fsbLabelTv = fsbLabelTv;
    this.fsbRv = fsbRv;
    this.manageSubscriberToolbar = manageSubscriberToolbar;
    this.moreHeader = moreHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so passing true with a null parent
    // reaches addView on null and throws.
    View root = inflater.inflate(R.layout.fragment_subscription_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionBenefitsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fsb_faq_tv;
      TextView fsbFaqTv = ViewBindings.findChildViewById(rootView, id);
      if (fsbFaqTv == null) {
        break missingId;
      }

      id = R.id.fsb_label_tv;
      TextView fsbLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (fsbLabelTv == null) {
        break missingId;
      }

      id = R.id.fsb_rv;
      RecyclerView fsbRv = ViewBindings.findChildViewById(rootView, id);
      if (fsbRv == null) {
        break missingId;
      }

      id = R.id.manage_subscriber_toolbar;
      // The field type is the AppCompat Toolbar, so a framework Toolbar under this id would fail
      // the cast on assignment.
      Toolbar manageSubscriberToolbar = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriberToolbar == null) {
        break missingId;
      }

      id = R.id.more_header;
      ImageView moreHeader = ViewBindings.findChildViewById(rootView, id);
      if (moreHeader == null) {
        break missingId;
      }

      return new FragmentSubscriptionBenefitsBinding((LinearLayout) rootView, fsbFaqTv, fsbLabelTv,
          fsbRv, manageSubscriberToolbar, moreHeader);
    }
    // id still holds the last value assigned, which is the id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
