/*
 * Holds direct references to the views of the feed header layout so callers reach them without
 * repeated id lookups. Both inflate overloads build the view tree and pass it to bind, which finds
 * each required child by id and throws at the first one absent. bind can also be used on its own,
 * on a tree inflated elsewhere. The root ConstraintLayout is stored twice, as the value of
 * getRoot() and as headerNoMemoryContainer.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class FeedHeaderLayoutContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final Guideline arrowVgl;

  @NonNull
  public final TextView createLabelTv;

  @NonNull
  public final ConstraintLayout headerNoMemoryContainer;

  @NonNull
  public final ImageView mainImg;

  private FeedHeaderLayoutContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIv, @NonNull Guideline arrowVgl, @NonNull TextView createLabelTv,
      @NonNull ConstraintLayout headerNoMemoryContainer, @NonNull ImageView mainImg) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.arrowVgl = arrowVgl;
    this.createLabelTv = createLabelTv;
    this.headerNoMemoryContainer = headerNoMemoryContainer;
    this.mainImg = mainImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedHeaderLayoutContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedHeaderLayoutContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, and attaching is done by
    // hand below. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.feed_header_layout_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedHeaderLayoutContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.arrow_vgl;
      Guideline arrowVgl = ViewBindings.findChildViewById(rootView, id);
      if (arrowVgl == null) {
        break missingId;
      }

      id = R.id.create_label_tv;
      TextView createLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (createLabelTv == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly. A root of another class throws
      // ClassCastException here, before main_img is checked.
      ConstraintLayout headerNoMemoryContainer = (ConstraintLayout) rootView;

      id = R.id.main_img;
      ImageView mainImg = ViewBindings.findChildViewById(rootView, id);
      if (mainImg == null) {
        break missingId;
      }

      return new FeedHeaderLayoutContainerBinding((ConstraintLayout) rootView, arrowIv, arrowVgl,
          createLabelTv, headerNoMemoryContainer, mainImg);
    }
    // Only the first missing view is reported: if create_label_tv and main_img are both absent,
    // the message names create_label_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
