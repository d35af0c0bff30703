/*
 * Binds the vh_more_header layout: a plain View named horizontalGlView, the root ConstraintLayout
 * also exposed as moreHeaderCl, an email text, a name text and two image views. inflate creates
 * the tree and forwards its root to bind. bind resolves the five children by id in field order and
 * builds the binding only when all are present; otherwise it throws, naming the first one absent.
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

public final class VhMoreHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so callers get no narrower type for it.
   */
  @NonNull
  public final View horizontalGlView;

  @NonNull
  public final ConstraintLayout moreHeaderCl;

  @NonNull
  public final TextView moreHeaderEmail;

  @NonNull
  public final TextView moreHeaderName;

  @NonNull
  public final ImageView moreHeaderProfile;

  @NonNull
  public final ImageView moreOptionArrowImage;

  /**
   * bind supplies the same root object as both rootView and moreHeaderCl.
   */
  private VhMoreHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View horizontalGlView, @NonNull ConstraintLayout moreHeaderCl,
      @NonNull TextView moreHeaderEmail, @NonNull TextView moreHeaderName,
      @NonNull ImageView moreHeaderProfile, @NonNull ImageView moreOptionArrowImage) {
    this.rootView = rootView;
    this.horizontalGlView = horizontalGlView;
    this.moreHeaderCl = moreHeaderCl;
    this.moreHeaderEmail = moreHeaderEmail;
    this.moreHeaderName = moreHeaderName;
    this.moreHeaderProfile = moreHeaderProfile;
    this.moreOptionArrowImage = moreOptionArrowImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhMoreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhMoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.vh_more_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMoreHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup runs before the root cast, so a missing horizontal_gl_view is reported even
      // when the root has the wrong type.
      id = R.id.horizontal_gl_view;
      View horizontalGlView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGlView == null) {
        break missingId;
      }

      // The header container is the root itself, so it is taken by cast instead of an id search. A
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout moreHeaderCl = (ConstraintLayout) rootView;

      id = R.id.more_header_email;
      TextView moreHeaderEmail = ViewBindings.findChildViewById(rootView, id);
      if (moreHeaderEmail == null) {
        break missingId;
      }

      id = R.id.more_header_name;
      TextView moreHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (moreHeaderName == null) {
        break missingId;
      }

      id = R.id.more_header_profile;
      ImageView moreHeaderProfile = ViewBindings.findChildViewById(rootView, id);
      if (moreHeaderProfile == null) {
        break missingId;
      }

      id = R.id.more_option_arrow_image;
      ImageView moreOptionArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionArrowImage == null) {
        break missingId;
      }

      return new VhMoreHeaderBinding((ConstraintLayout) rootView, horizontalGlView, moreHeaderCl,
          moreHeaderEmail, moreHeaderName, moreHeaderProfile, moreOptionArrowImage);
    }
    // id still holds the failed lookup. For example, it is more_option_arrow_image when the four
    // earlier views exist but the arrow does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
