/*
 * Gives typed access to the bottom_sheet_limit_hit layout: a ConstraintLayout with a header image,
 * a lock icon, a title, two description texts and an unlock button. inflate creates the views and
 * delegates to bind, which checks the six IDs in field order. bind returns a holder only when all
 * six are found; otherwise it throws a NullPointerException naming the first missing ID. The
 * one-argument inflate builds the layout standalone, while the three-argument form can place it in
 * an existing container.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class BottomSheetLimitHitBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The info text and the main description come from distinct IDs and are both required, so
   * neither may be removed from the layout without changing bind.
   */
  public final TextView bslDescriptionInfoTv;

  public final TextView bslDescriptionTv;

  public final ImageView bslHeaderIv;

  public final ImageView bslLockIv;

  public final TextView bslTitleTv;

  public final AppCompatButton bslUnlockBtn;

  private BottomSheetLimitHitBinding(ConstraintLayout rootView,
      TextView bslDescriptionInfoTv, TextView bslDescriptionTv,
      ImageView bslHeaderIv, ImageView bslLockIv, TextView bslTitleTv,
      AppCompatButton bslUnlockBtn) {
    this.rootView = rootView;
    this.bslDescriptionInfoTv = bslDescriptionInfoTv;
    this.bslDescriptionTv = bslDescriptionTv;
    this.bslHeaderIv = bslHeaderIv;
    this.bslLockIv = bslLockIv;
    this.bslTitleTv = bslTitleTv;
    this.bslUnlockBtn = bslUnlockBtn;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BottomSheetLimitHitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetLimitHitBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent lends its layout params without the view being attached, keeping the ConstraintLayout
    // as the root passed to bind.
    View root = inflater.inflate(R.layout.bottom_sheet_limit_hit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetLimitHitBinding bind(View rootView) {
    int id;
    // Checks run in field order; with bsl_header_iv and bsl_unlock_btn both missing, id is
    // R.id.bsl_header_iv when the block exits and that is the one reported.
    missingId: {
      id = R.id.bsl_description_info_tv;
      TextView bslDescriptionInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (bslDescriptionInfoTv == null) {
        break missingId;
      }

      id = R.id.bsl_description_tv;
      TextView bslDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (bslDescriptionTv == null) {
        break missingId;
      }

      id = R.id.bsl_header_iv;
      ImageView bslHeaderIv = ViewBindings.findChildViewById(rootView, id);
      if (bslHeaderIv == null) {
        break missingId;
      }

      id = R.id.bsl_lock_iv;
      ImageView bslLockIv = ViewBindings.findChildViewById(rootView, id);
      if (bslLockIv == null) {
        break missingId;
      }

      id = R.id.bsl_title_tv;
      TextView bslTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bslTitleTv == null) {
        break missingId;
      }

      id = R.id.bsl_unlock_btn;
      AppCompatButton bslUnlockBtn = ViewBindings.findChildViewById(rootView, id);
      if (bslUnlockBtn == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires a ConstraintLayout root.
      return new BottomSheetLimitHitBinding((ConstraintLayout) rootView, bslDescriptionInfoTv,
          bslDescriptionTv, bslHeaderIv, bslLockIv, bslTitleTv, bslUnlockBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
