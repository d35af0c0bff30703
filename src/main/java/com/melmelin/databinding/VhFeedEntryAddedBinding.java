/*
 * Wraps one inflated feed card layout and hands out typed references to its nine named child
 * views, so callers read fields instead of searching the view tree. Both inflate overloads end in
 * bind, which looks up every required child once and either builds the binding or throws, naming
 * the first child it could not find. The binding keeps no state beyond these final references.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Entry added card in newsfeed
 */
public final class VhFeedEntryAddedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.ad_container, the same id constant the flashback card binding looks up, so both
   * layouts share this child name.
   */
  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final ImageView feedEntryAddedAuthorImg;

  @NonNull
  public final TextView feedEntryAddedAuthorSubtitle;

  @NonNull
  public final TextView feedEntryAddedAuthorTitle;

  @NonNull
  public final ShapeableImageView feedEntryAddedCardImage;

  @NonNull
  public final TextView feedEntryAddedCardTimeAgo;

  @NonNull
  public final TextView feedEntryAddedTitle;

  @NonNull
  public final ImageView feedEntryVideoIcon;

  @NonNull
  public final ProgressBar imagePb;

  private VhFeedEntryAddedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adContainer, @NonNull ImageView feedEntryAddedAuthorImg,
      @NonNull TextView feedEntryAddedAuthorSubtitle, @NonNull TextView feedEntryAddedAuthorTitle,
      @NonNull ShapeableImageView feedEntryAddedCardImage,
      @NonNull TextView feedEntryAddedCardTimeAgo, @NonNull TextView feedEntryAddedTitle,
      @NonNull ImageView feedEntryVideoIcon, @NonNull ProgressBar imagePb) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.feedEntryAddedAuthorImg = feedEntryAddedAuthorImg;
    this.feedEntryAddedAuthorSubtitle = feedEntryAddedAuthorSubtitle;
    this.feedEntryAddedAuthorTitle = feedEntryAddedAuthorTitle;
    this.feedEntryAddedCardImage = feedEntryAddedCardImage;
    this.feedEntryAddedCardTimeAgo = feedEntryAddedCardTimeAgo;
    this.feedEntryAddedTitle = feedEntryAddedTitle;
    this.feedEntryVideoIcon = feedEntryVideoIcon;
    this.imagePb = imagePb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhFeedEntryAddedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root is
    // returned unattached and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhFeedEntryAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left to the addView below, so bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.vh_feed_entry_added, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhFeedEntryAddedBinding bind(@NonNull View rootView) {
    // Each step stores the id before its lookup. When a lookup returns null and the block is left,
    // id still names the view that was missing. For example, if the card image is absent, id ends
    // as R.id.feed_entry_added_card_image, and the three later lookups never run.
    int id;
    missingId: {
      id = R.id.ad_container;
      // findChildViewById searches below rootView and returns null when nothing has this id. The
      // local's declared type sets the cast, so a view of another type throws ClassCastException
      // instead.
      RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.feed_entry_added_author_img;
      ImageView feedEntryAddedAuthorImg = ViewBindings.findChildViewById(rootView, id);
      if (feedEntryAddedAuthorImg == null) {
        break missingId;
      }

      id = R.id.feed_entry_added_author_subtitle;
      TextView feedEntryAddedAuthorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (feedEntryAddedAuthorSubtitle == null) {
        break missingId;
      }

      id = R.id.feed_entry_added_author_title;
      TextView feedEntryAddedAuthorTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedEntryAddedAuthorTitle == null) {
        break missingId;
      }

      id = R.id.feed_entry_added_card_image;
      ShapeableImageView feedEntryAddedCardImage = ViewBindings.findChildViewById(rootView, id);
      if (feedEntryAddedCardImage == null) {
        break missingId;
      }

      id = R.id.feed_entry_added_card_time_ago;
      TextView feedEntryAddedCardTimeAgo = ViewBindings.findChildViewById(rootView, id);
      if (feedEntryAddedCardTimeAgo == null) {
        break missingId;
      }

      id = R.id.feed_entry_added_title;
      TextView feedEntryAddedTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedEntryAddedTitle == null) {
        break missingId;
      }

      id = R.id.feed_entry_video_icon;
      ImageView feedEntryVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedEntryVideoIcon == null) {
        break missingId;
      }

      id = R.id.image_pb;
      ProgressBar imagePb = ViewBindings.findChildViewById(rootView, id);
      if (imagePb == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after every lookup has passed.
      return new VhFeedEntryAddedBinding((ConstraintLayout) rootView, adContainer,
          feedEntryAddedAuthorImg, feedEntryAddedAuthorSubtitle, feedEntryAddedAuthorTitle,
          feedEntryAddedCardImage, feedEntryAddedCardTimeAgo, feedEntryAddedTitle,
          feedEntryVideoIcon, imagePb);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
