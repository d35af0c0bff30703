/*
 * Wraps a feed card layout and resolves six required children into typed fields: an ad container,
 * three text views, a shaped image and a progress bar. inflate creates the tree, attaches it only
 * on request, and hands the root to bind. bind checks the children in a fixed order, returns a
 * fully populated binding, or throws naming the first absent child.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.melmelin.R;

/**
 * Feed entry flashback card
 */
public final class VhFeedFlashbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same R.id.ad_container and R.id.image_pb constants as the entry-added card binding,
   * so code written against those names can serve either card.
   */
  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final TextView feedFlashbackBanner;

  @NonNull
  public final TextView feedFlashbackTime;

  @NonNull
  public final TextView feedFlashbackTitle;

  @NonNull
  public final ShapeableImageView flashbackImage;

  @NonNull
  public final ProgressBar imagePb;

  private VhFeedFlashbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adContainer, @NonNull TextView feedFlashbackBanner,
      @NonNull TextView feedFlashbackTime, @NonNull TextView feedFlashbackTitle,
      @NonNull ShapeableImageView flashbackImage, @NonNull ProgressBar imagePb) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.feedFlashbackBanner = feedFlashbackBanner;
    this.feedFlashbackTime = feedFlashbackTime;
    this.feedFlashbackTitle = feedFlashbackTitle;
    this.flashbackImage = flashbackImage;
    this.imagePb = imagePb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhFeedFlashbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhFeedFlashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root correct layout params and
    // keeps the returned view as the card root.
    View root = inflater.inflate(R.layout.vh_feed_flashback, parent, false);
    if (attachToParent) {
      // If attachToParent is true, the parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhFeedFlashbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigning id before each lookup means that, after a break, id names the missing child. If
      // flashback_image is absent, id is R.id.flashback_image, and the image_pb lookup is skipped.
      id = R.id.ad_container;
      RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.feed_flashback_banner;
      TextView feedFlashbackBanner = ViewBindings.findChildViewById(rootView, id);
      if (feedFlashbackBanner == null) {
        break missingId;
      }

      id = R.id.feed_flashback_time;
      TextView feedFlashbackTime = ViewBindings.findChildViewById(rootView, id);
      if (feedFlashbackTime == null) {
        break missingId;
      }

      id = R.id.feed_flashback_title;
      TextView feedFlashbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedFlashbackTitle == null) {
        break missingId;
      }

      // The declared ShapeableImageView type sets the cast, so a plain image view under this id
      // would throw ClassCastException.
      id = R.id.flashback_image;
      ShapeableImageView flashbackImage = ViewBindings.findChildViewById(rootView, id);
      if (flashbackImage == null) {
        break missingId;
      }

      id = R.id.image_pb;
      ProgressBar imagePb = ViewBindings.findChildViewById(rootView, id);
      if (imagePb == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's top element is a ConstraintLayout.
      return new VhFeedFlashbackBinding((ConstraintLayout) rootView, adContainer,
          feedFlashbackBanner, feedFlashbackTime, feedFlashbackTitle, flashbackImage, imagePb);
    }
    // Looks up the readable resource name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
