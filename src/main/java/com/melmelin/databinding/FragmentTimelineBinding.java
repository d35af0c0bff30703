/*
 * Binds the fragment_timeline layout to typed fields: a RecyclerView, a progress bar, a nested
 * ConstraintLayout, and a placeholder image and text. Callers get an instance from either inflate
 * overload or from bind on an existing root. bind returns only when all five children resolve;
 * otherwise it throws with the first missing id.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class FragmentTimelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id under the root; it shares a class with rootView but is a
   * different object.
   */
  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ImageView placeholderImage;

  @NonNull
  public final TextView placeholderText;

  @NonNull
  public final RecyclerView timelineRecycler;

  private FragmentTimelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyLayout, @NonNull ProgressBar loadingProgress,
      @NonNull ImageView placeholderImage, @NonNull TextView placeholderText,
      @NonNull RecyclerView timelineRecycler) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.loadingProgress = loadingProgress;
    this.placeholderImage = placeholderImage;
    this.placeholderText = placeholderText;
    this.timelineRecycler = timelineRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_timeline, parent, false);
    if (attachToParent) {
      // Runs only when asked, and then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimelineBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.empty_layout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike its neighbours. The lookup goes by the int id, so
      // the spelling shows only in the error text, which would end in id/loadingProgress.
      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.placeholder_image;
      ImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = R.id.placeholder_text;
      TextView placeholderText = ViewBindings.findChildViewById(rootView, id);
      if (placeholderText == null) {
        break missingId;
      }

      id = R.id.timeline_recycler;
      RecyclerView timelineRecycler = ViewBindings.findChildViewById(rootView, id);
      if (timelineRecycler == null) {
        break missingId;
      }

      // The root cast happens here, after the five lookups, so a root of another class fails with
      // ClassCastException only once every child has been found.
      return new FragmentTimelineBinding((ConstraintLayout) rootView, emptyLayout, loadingProgress,
          placeholderImage, placeholderText, timelineRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
