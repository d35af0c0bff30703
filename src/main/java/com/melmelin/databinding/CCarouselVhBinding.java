/*
 * Holds typed references to the two views of a carousel item layout, an image and a text, under a
 * ConstraintLayout root. Both inflate overloads lead to bind, which resolves the image first and
 * then the text, and builds the holder only if both exist.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.melmelin.R;

public final class CCarouselVhBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind fills it by casting the given view to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView pagerImg;

  @NonNull
  public final TextView pagerText;

  private CCarouselVhBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView pagerImg, @NonNull TextView pagerText) {
    this.rootView = rootView;
    this.pagerImg = pagerImg;
    this.pagerText = pagerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CCarouselVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CCarouselVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; attaching, if asked
    // for, happens on the next lines.
    View root = inflater.inflate(R.layout.c_carousel_vh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CCarouselVhBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // Looked up before the text, so when both views are absent the error names pager_img.
      id = R.id.pager_img;
      ShapeableImageView pagerImg = ViewBindings.findChildViewById(rootView, id);
      if (pagerImg == null) {
        break missingId;
      }

      id = R.id.pager_text;
      TextView pagerText = ViewBindings.findChildViewById(rootView, id);
      if (pagerText == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a wrong root type shows up as a
      // ClassCastException, not as a missing view.
      return new CCarouselVhBinding((ConstraintLayout) rootView, pagerImg, pagerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
