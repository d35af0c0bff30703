/*
 * Binds the vh_search_result_image layout to a binding that holds an ImageView and a nested
 * ConstraintLayout, videoOverlay, under a ConstraintLayout root. bind looks both up by id, the
 * image first and the overlay second. It throws a NullPointerException naming the first one it
 * cannot find. Both inflate methods end in bind.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class VhSearchResultImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchResultImage;

  /**
   * A ConstraintLayout found by id under the root and distinct from rootView; the assignment in
   * bind throws ClassCastException if the view with that id is of another type.
   */
  @NonNull
  public final ConstraintLayout videoOverlay;

  private VhSearchResultImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView searchResultImage, @NonNull ConstraintLayout videoOverlay) {
    this.rootView = rootView;
    this.searchResultImage = searchResultImage;
    this.videoOverlay = videoOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSearchResultImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSearchResultImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout root, not parent; attaching is done next
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.vh_search_result_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSearchResultImageBinding bind(@NonNull View rootView) {
    // id keeps the id of the view being looked up, reported if that view is missing.
    int id;
    // A failed lookup breaks out with id holding that view's id, so the message names the missing
    // one; if both are missing, the image's id is reported because it is looked up first.
    missingId: {
      id = R.id.search_result_image;
      ImageView searchResultImage = ViewBindings.findChildViewById(rootView, id);
      if (searchResultImage == null) {
        break missingId;
      }

      id = R.id.video_overlay;
      ConstraintLayout videoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (videoOverlay == null) {
        break missingId;
      }

      return new VhSearchResultImageBinding((ConstraintLayout) rootView, searchResultImage,
          videoOverlay);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
