/*
 * Holds typed references to the views of a call-to-action feed item: a button container, a close
 * icon, a label, an image and a message, all under a ConstraintLayout root. Callers either inflate
 * through one of the two overloads, which end in bind, or pass an existing tree to bind directly.
 * bind resolves the five children by id in declaration order and builds the immutable holder only
 * when each one is found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.melmelin.R;

public final class CallToActionFeedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as a LinearLayout, so callers can add or remove child views in it directly.
   */
  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView completeProfileLabelTv;

  @NonNull
  public final ShapeableImageView ctaImg;

  @NonNull
  public final TextView ctaMsgTv;

  /**
   * Only bind calls this, after checking each view for null, so none of the public fields can hold
   * null.
   */
  private CallToActionFeedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull ImageView closeIv,
      @NonNull TextView completeProfileLabelTv, @NonNull ShapeableImageView ctaImg,
      @NonNull TextView ctaMsgTv) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.closeIv = closeIv;
    this.completeProfileLabelTv = completeProfileLabelTv;
    this.ctaImg = ctaImg;
    this.ctaMsgTv = ctaMsgTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallToActionFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: the root comes back detached, and it gets layout params only when
    // someone later adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallToActionFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout-param context only; attachment is done by addView below, so bind
    // receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.call_to_action_feed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallToActionFeedItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, the first one here,
      // button_container, is named in the error.
      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.complete_profile_label_tv;
      TextView completeProfileLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (completeProfileLabelTv == null) {
        break missingId;
      }

      id = R.id.cta_img;
      ShapeableImageView ctaImg = ViewBindings.findChildViewById(rootView, id);
      if (ctaImg == null) {
        break missingId;
      }

      id = R.id.cta_msg_tv;
      TextView ctaMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (ctaMsgTv == null) {
        break missingId;
      }

      return new CallToActionFeedItemBinding((ConstraintLayout) rootView, buttonContainer, closeIv,
          completeProfileLabelTv, ctaImg, ctaMsgTv);
    }
    // getResourceName gives the qualified form package:id/name, for instance
    // com.melmelin:id/cta_img when the image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
