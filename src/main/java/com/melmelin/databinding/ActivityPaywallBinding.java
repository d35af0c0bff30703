/*
 * Maps the activity_paywall layout to typed fields. The layout is rooted in a NestedScrollView and
 * holds a benefit list, a dismiss icon, a loading spinner, a header image, a title, monthly and
 * yearly buttons and a terms text. inflate creates the views and delegates to bind, which resolves
 * all eight children by ID in field order and constructs the holder only when every one is
 * present. The first absent ID stops the lookup and is reported by resource name through a
 * NullPointerException, so a partly filled binding never exists.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.melmelin.R;

public final class ActivityPaywallBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * NestedScrollView.
   */
  private final NestedScrollView rootView;

  /**
   * Nothing in this class attaches an adapter or layout manager, so the caller must set both
   * before the list shows items.
   */
  public final RecyclerView benefitRv;

  public final ImageView dismissButton;

  public final ProgressBar loadingPb;

  public final ShapeableImageView paywallImage;

  public final AppCompatButton paywallMonthlyButton;

  public final TextView paywallTitle;

  public final AppCompatButton paywallYearlyButton;

  /**
   * Typed as a TextView rather than a button, so any tap handling comes from a listener set by the
   * caller.
   */
  public final TextView termsAndConditionsButton;

  private ActivityPaywallBinding(NestedScrollView rootView,
      RecyclerView benefitRv, ImageView dismissButton,
      ProgressBar loadingPb, ShapeableImageView paywallImage,
      AppCompatButton paywallMonthlyButton, TextView paywallTitle,
      AppCompatButton paywallYearlyButton, TextView termsAndConditionsButton) {
    this.rootView = rootView;
    this.benefitRv = benefitRv;
    this.dismissButton = dismissButton;
    this.loadingPb = loadingPb;
    this.paywallImage = paywallImage;
    this.paywallMonthlyButton = paywallMonthlyButton;
    this.paywallTitle = paywallTitle;
    this.paywallYearlyButton = paywallYearlyButton;
    this.termsAndConditionsButton = termsAndConditionsButton;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static ActivityPaywallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPaywallBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params here; attaching is done separately so bind always
    // gets the scroll view root.
    View root = inflater.inflate(R.layout.activity_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPaywallBinding bind(View rootView) {
    int id;
    // Each ID is assigned before its lookup so the shared error path knows which view failed; for
    // example, if loading_pb is missing, id still equals R.id.loading_pb when the block is left.
    missingId: {
      id = R.id.benefit_rv;
      RecyclerView benefitRv = ViewBindings.findChildViewById(rootView, id);
      if (benefitRv == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      ImageView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.loading_pb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.paywall_image;
      ShapeableImageView paywallImage = ViewBindings.findChildViewById(rootView, id);
      if (paywallImage == null) {
        break missingId;
      }

      id = R.id.paywall_monthly_button;
      AppCompatButton paywallMonthlyButton = ViewBindings.findChildViewById(rootView, id);
      if (paywallMonthlyButton == null) {
        break missingId;
      }

      id = R.id.paywall_title;
      TextView paywallTitle = ViewBindings.findChildViewById(rootView, id);
      if (paywallTitle == null) {
        break missingId;
      }

      id = R.id.paywall_yearly_button;
      AppCompatButton paywallYearlyButton = ViewBindings.findChildViewById(rootView, id);
      if (paywallYearlyButton == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_button;
      TextView termsAndConditionsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsButton == null) {
        break missingId;
      }

      // All eight views are non-null at this point; the cast needs the layout root to be a
      // NestedScrollView.
      return new ActivityPaywallBinding((NestedScrollView) rootView, benefitRv, dismissButton,
          loadingPb, paywallImage, paywallMonthlyButton, paywallTitle, paywallYearlyButton,
          termsAndConditionsButton);
    }
    // getResourceName returns the package:type/entry form, so the message names the exact missing
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
