/*
 * Exposes the root and three required children of a feed card layout: a header image, a header
 * text and a message text. The no-parent inflate forwards to the parent overload, which inflates,
 * attaches when asked and calls bind. bind is the single place that checks the children. It stops
 * at the first absent id and throws with that id's resource name; otherwise it returns a binding
 * whose fields are all non-null.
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

/**
 * First Follower card in the newsfeed
 */
public final class VhFeedFirstFollowerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView feedFirstFollowerHeaderImg;

  @NonNull
  public final TextView feedFirstFollowerHeaderTv;

  @NonNull
  public final TextView feedFirstFollowerMsgTv;

  private VhFeedFirstFollowerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView feedFirstFollowerHeaderImg, @NonNull TextView feedFirstFollowerHeaderTv,
      @NonNull TextView feedFirstFollowerMsgTv) {
    this.rootView = rootView;
    this.feedFirstFollowerHeaderImg = feedFirstFollowerHeaderImg;
    this.feedFirstFollowerHeaderTv = feedFirstFollowerHeaderTv;
    this.feedFirstFollowerMsgTv = feedFirstFollowerMsgTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhFeedFirstFollowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhFeedFirstFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflater returns the layout root. The parent, if
    // given, only shapes its layout params.
    View root = inflater.inflate(R.layout.vh_feed_first_follower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhFeedFirstFollowerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is recorded before its lookup, so the throw below reports the first child found
      // missing. If the header image is absent, no later lookup runs, and the message names
      // R.id.feed_first_follower_header_img.
      id = R.id.feed_first_follower_header_img;
      ImageView feedFirstFollowerHeaderImg = ViewBindings.findChildViewById(rootView, id);
      if (feedFirstFollowerHeaderImg == null) {
        break missingId;
      }

      id = R.id.feed_first_follower_header_tv;
      TextView feedFirstFollowerHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (feedFirstFollowerHeaderTv == null) {
        break missingId;
      }

      id = R.id.feed_first_follower_msg_tv;
      // A child with this id but not of type TextView fails at this assignment with
      // ClassCastException, not with the missing-view error.
      TextView feedFirstFollowerMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (feedFirstFollowerMsgTv == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout.
      return new VhFeedFirstFollowerBinding((ConstraintLayout) rootView, feedFirstFollowerHeaderImg,
          feedFirstFollowerHeaderTv, feedFirstFollowerMsgTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
