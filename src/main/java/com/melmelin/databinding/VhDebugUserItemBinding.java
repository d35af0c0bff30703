/*
 * Binds a list row layout with three MaterialTextViews for email, expiry time and mode, giving
 * callers typed references instead of repeated ID searches. Inflation funnels into bind, which
 * checks the three children in order. The binding is built only when every child is present, and
 * the first absent ID becomes the NullPointerException message.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.melmelin.R;

public final class VhDebugUserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView debugUserItemEmail;

  @NonNull
  public final MaterialTextView debugUserItemExpiryTime;

  @NonNull
  public final MaterialTextView debugUserItemMode;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private VhDebugUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView debugUserItemEmail,
      @NonNull MaterialTextView debugUserItemExpiryTime,
      @NonNull MaterialTextView debugUserItemMode) {
    this.rootView = rootView;
    this.debugUserItemEmail = debugUserItemEmail;
    this.debugUserItemExpiryTime = debugUserItemExpiryTime;
    this.debugUserItemMode = debugUserItemMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDebugUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDebugUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes LayoutParams here; passing false keeps the return value as
    // the row rather than the parent.
    View root = inflater.inflate(R.layout.vh_debug_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDebugUserItemBinding bind(@NonNull View rootView) {
    int id;
    // The order of the three checks decides which ID is reported when more than one is missing:
    // email first, then expiry time, then mode.
    missingId: {
      id = R.id.debug_user_item_email;
      MaterialTextView debugUserItemEmail = ViewBindings.findChildViewById(rootView, id);
      if (debugUserItemEmail == null) {
        break missingId;
      }

      id = R.id.debug_user_item_expiry_time;
      MaterialTextView debugUserItemExpiryTime = ViewBindings.findChildViewById(rootView, id);
      if (debugUserItemExpiryTime == null) {
        break missingId;
      }

      id = R.id.debug_user_item_mode;
      MaterialTextView debugUserItemMode = ViewBindings.findChildViewById(rootView, id);
      if (debugUserItemMode == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all three children were found.
      return new VhDebugUserItemBinding((ConstraintLayout) rootView, debugUserItemEmail,
          debugUserItemExpiryTime, debugUserItemMode);
    }
    // getResourceName turns the int ID into its package:id/name form. For example, the message
    // ends in id/debug_user_item_mode when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
