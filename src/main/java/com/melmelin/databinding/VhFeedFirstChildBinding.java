/*
 * Turns a feed card layout into an object holding its root and three required children: a header
 * image, a header text and a message text. inflate creates the view tree and, on request, adds it
 * to a parent, then delegates to bind. bind checks the children in a fixed order and fails fast on
 * the first absent one, so a returned binding never holds a null field.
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
 * First child card in the newsfeed
 */
public final class VhFeedFirstChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView feedFirstChildHeaderImg;

  @NonNull
  public final TextView feedFirstChildHeaderTv;

  @NonNull
  public final TextView feedFirstChildMessageTv;

  /**
   * Reached only from bind, after all three lookups have returned views.
   */
  private VhFeedFirstChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView feedFirstChildHeaderImg, @NonNull TextView feedFirstChildHeaderTv,
      @NonNull TextView feedFirstChildMessageTv) {
    this.rootView = rootView;
    this.feedFirstChildHeaderImg = feedFirstChildHeaderImg;
    this.feedFirstChildHeaderTv = feedFirstChildHeaderTv;
    this.feedFirstChildMessageTv = feedFirstChildMessageTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhFeedFirstChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhFeedFirstChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens below, so bind is handed this
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.vh_feed_first_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhFeedFirstChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it identifies the child that was not
      // found. If only the message text is missing, id ends as R.id.feed_first_child_message_tv.
      id = R.id.feed_first_child_header_img;
      ImageView feedFirstChildHeaderImg = ViewBindings.findChildViewById(rootView, id);
      if (feedFirstChildHeaderImg == null) {
        break missingId;
      }

      id = R.id.feed_first_child_header_tv;
      TextView feedFirstChildHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (feedFirstChildHeaderTv == null) {
        break missingId;
      }

      id = R.id.feed_first_child_message_tv;
      TextView feedFirstChildMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (feedFirstChildMessageTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new VhFeedFirstChildBinding((ConstraintLayout) rootView, feedFirstChildHeaderImg,
          feedFirstChildHeaderTv, feedFirstChildMessageTv);
    }
    // Converts the missing id to its resource name so the exception says which child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
