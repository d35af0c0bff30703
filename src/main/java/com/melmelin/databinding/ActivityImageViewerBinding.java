/*
 * Ties the activity_image_viewer layout to typed references. inflate builds the view tree and
 * hands it to bind, which looks up the zoomable image view and the toolbar by ID, and the private
 * constructor stores them with the root. The only way to get a binding is through bind. bind
 * throws a NullPointerException naming the first ID it cannot find, so the public fields are never
 * null once an instance exists.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.melmelin.R;

public final class ActivityImageViewerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final SubsamplingScaleImageView entryImage;

  public final Toolbar imageViewerToolbar;

  private ActivityImageViewerBinding(ConstraintLayout rootView,
      SubsamplingScaleImageView entryImage, Toolbar imageViewerToolbar) {
    this.rootView = rootView;
    this.entryImage = entryImage;
    this.imageViewerToolbar = imageViewerToolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityImageViewerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityImageViewerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the parent supply layout params; the view is then
    // added by hand so the returned root is the inflated layout itself, not the parent.
    View root = inflater.inflate(R.layout.activity_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityImageViewerBinding bind(View rootView) {
    int id;
    // The labeled block sends every failed lookup to one error path; id always holds the last ID
    // tried, which is the one reported.
    missingId: {
      id = R.id.entry_image;
      SubsamplingScaleImageView entryImage = ViewBindings.findChildViewById(rootView, id);
      if (entryImage == null) {
        break missingId;
      }

      id = R.id.image_viewer_toolbar;
      Toolbar imageViewerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewerToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityImageViewerBinding((ConstraintLayout) rootView, entryImage,
          imageViewerToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
