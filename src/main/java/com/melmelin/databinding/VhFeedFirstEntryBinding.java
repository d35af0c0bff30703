/*
 * Builds a typed holder for a feed card layout with three required children: a header image, a
 * header text and a message text. Both inflate overloads inflate the layout without attaching it,
 * add it to the parent only when asked, and pass the root to bind. bind resolves the children in
 * declaration order and throws on the first one it cannot find, so every field of a returned
 * binding is set.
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
 * First entry card in the newsfeed
 */
public final class VhFeedFirstEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView feedFirstEntryHeaderImg;

  @NonNull
  public final TextView feedFirstEntryHeaderTv;

  @NonNull
  public final TextView feedFirstEntryMsgTv;

  private VhFeedFirstEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView feedFirstEntryHeaderImg, @NonNull TextView feedFirstEntryHeaderTv,
      @NonNull TextView feedFirstEntryMsgTv) {
    this.rootView = rootView;
    this.feedFirstEntryHeaderImg = feedFirstEntryHeaderImg;
    this.feedFirstEntryHeaderTv = feedFirstEntryHeaderTv;
    this.feedFirstEntryMsgTv = feedFirstEntryMsgTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhFeedFirstEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhFeedFirstEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater apply the root's layout params. Attachment stays with
    // the explicit addView, so the value passed on is the card root.
    View root = inflater.inflate(R.layout.vh_feed_first_entry, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhFeedFirstEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because id is updated before each lookup, a break leaves it holding the first missing id.
      // If the header text is absent, the message lookup is skipped, and the error names
      // R.id.feed_first_entry_header_tv.
      id = R.id.feed_first_entry_header_img;
      ImageView feedFirstEntryHeaderImg = ViewBindings.findChildViewById(rootView, id);
      if (feedFirstEntryHeaderImg == null) {
        break missingId;
      }

      id = R.id.feed_first_entry_header_tv;
      TextView feedFirstEntryHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (feedFirstEntryHeaderTv == null) {
        break missingId;
      }

      id = R.id.feed_first_entry_msg_tv;
      TextView feedFirstEntryMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (feedFirstEntryMsgTv == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a ConstraintLayout.
      return new VhFeedFirstEntryBinding((ConstraintLayout) rootView, feedFirstEntryHeaderImg,
          feedFirstEntryHeaderTv, feedFirstEntryMsgTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
