/*
 * Holds direct references to the views of the item_subscription_benefit layout. inflate builds the
 * view tree and passes its root to bind, which finds five child views by id and keeps them, with
 * the root, in final fields, so callers skip repeated lookups. The constructor is private, so each
 * instance comes from bind with every view present; a missing child throws an exception naming its
 * resource.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class ItemSubscriptionBenefitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView isbCheckIv;

  @NonNull
  public final TextView isbContentTv;

  @NonNull
  public final Guideline isbEndVgl;

  @NonNull
  public final Guideline isbStartVgl;

  @NonNull
  public final TextView isbTitleTv;

  /**
   * Same object as rootView, because bind casts the root view for both.
   */
  @NonNull
  public final ConstraintLayout itemSubsBenefitContainer;

  private ItemSubscriptionBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView isbCheckIv, @NonNull TextView isbContentTv, @NonNull Guideline isbEndVgl,
      @NonNull Guideline isbStartVgl, @NonNull TextView isbTitleTv,
      @NonNull ConstraintLayout itemSubsBenefitContainer) {
    this.rootView = rootView;
    this.isbCheckIv = isbCheckIv;
    this.isbContentTv = isbContentTv;
    this.isbEndVgl = isbEndVgl;
    this.isbStartVgl = isbStartVgl;
    this.isbTitleTv = isbTitleTv;
    this.itemSubsBenefitContainer = itemSubsBenefitContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the new root rather than the parent, while
    // still taking layout params from parent when one is given.
    View root = inflater.inflate(R.layout.item_subscription_benefit, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionBenefitBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out with id still naming the missing view; for example, if
    // isb_check_iv is found but isb_content_tv is not, id holds R.id.isb_content_tv for the
    // message below.
    missingId: {
      id = R.id.isb_check_iv;
      ImageView isbCheckIv = ViewBindings.findChildViewById(rootView, id);
      if (isbCheckIv == null) {
        break missingId;
      }

      id = R.id.isb_content_tv;
      TextView isbContentTv = ViewBindings.findChildViewById(rootView, id);
      if (isbContentTv == null) {
        break missingId;
      }

      id = R.id.isb_end_vgl;
      Guideline isbEndVgl = ViewBindings.findChildViewById(rootView, id);
      if (isbEndVgl == null) {
        break missingId;
      }

      id = R.id.isb_start_vgl;
      Guideline isbStartVgl = ViewBindings.findChildViewById(rootView, id);
      if (isbStartVgl == null) {
        break missingId;
      }

      id = R.id.isb_title_tv;
      TextView isbTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (isbTitleTv == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout itemSubsBenefitContainer = (ConstraintLayout) rootView;

      return new ItemSubscriptionBenefitBinding((ConstraintLayout) rootView, isbCheckIv,
          isbContentTv, isbEndVgl, isbStartVgl, isbTitleTv, itemSubsBenefitContainer);
    }
    // Reached only after a break; getResourceName gives the id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
