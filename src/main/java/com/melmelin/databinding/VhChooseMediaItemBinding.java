/*
 * Wraps the vh_choose_media_item layout: a ConstraintLayout root, two AppCompatImageViews, two
 * MaterialTextViews and a nested ConstraintLayout. inflate produces the view, and bind looks up
 * all five children by id. bind constructs the binding only if every child exists; otherwise it
 * throws, naming the first id that was not found. The fields are final references into that single
 * view tree.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.melmelin.R;

public final class VhChooseMediaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView selectedOverlay;

  @NonNull
  public final MaterialTextView selectionNumber;

  @NonNull
  public final MaterialTextView videoDuration;

  /**
   * Typed as ConstraintLayout, so the video_layout view must be one. Views nested in it are still
   * found by lookups from the root.
   */
  @NonNull
  public final ConstraintLayout videoLayout;

  private VhChooseMediaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageView selectedOverlay,
      @NonNull MaterialTextView selectionNumber, @NonNull MaterialTextView videoDuration,
      @NonNull ConstraintLayout videoLayout) {
    this.rootView = rootView;
    this.image = image;
    this.selectedOverlay = selectedOverlay;
    this.selectionNumber = selectionNumber;
    this.videoDuration = videoDuration;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhChooseMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent drops the root's layout_ attributes and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChooseMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params, and adding the view by hand keeps root as the
    // layout root that bind needs. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_choose_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhChooseMediaItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.image;
      // findChildViewById is generic, so a view with this id but of another class fails here with
      // ClassCastException.
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.selected_overlay;
      AppCompatImageView selectedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (selectedOverlay == null) {
        break missingId;
      }

      id = R.id.selection_number;
      MaterialTextView selectionNumber = ViewBindings.findChildViewById(rootView, id);
      if (selectionNumber == null) {
        break missingId;
      }

      id = R.id.video_duration;
      MaterialTextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.video_layout;
      ConstraintLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new VhChooseMediaItemBinding((ConstraintLayout) rootView, image, selectedOverlay,
          selectionNumber, videoDuration, videoLayout);
    }
    // Example: if selected_overlay and video_duration are both absent, id was last set to
    // selected_overlay before the break, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
