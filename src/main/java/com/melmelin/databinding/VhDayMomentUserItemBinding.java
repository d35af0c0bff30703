/*
 * Holds typed references to the image and name views of a user row layout. The binding is created
 * either by inflating that layout or by wrapping an already inflated view. bind requires both
 * children and a ConstraintLayout root and throws otherwise.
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

public final class VhDayMomentUserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userName;

  private VhDayMomentUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView userImage, @NonNull TextView userName) {
    this.rootView = rootView;
    this.userImage = userImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDayMomentUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDayMomentUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops inflate from returning the parent in place of the new row. Attachment, if asked
    // for, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_day_moment_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDayMomentUserItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so a break leaves it on the view that wasn't found. For
    // example, a missing user_name reports user_name, never user_image.
    missingId: {
      id = R.id.user_image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root cast happens only after both children are found, so a root that isn't a
      // ConstraintLayout throws ClassCastException rather than the NullPointerException.
      return new VhDayMomentUserItemBinding((ConstraintLayout) rootView, userImage, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
