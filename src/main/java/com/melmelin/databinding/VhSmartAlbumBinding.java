/*
 * Binds the vh_smart_album layout to a binding that exposes a plain View, two TextViews, a
 * ShapeableImageView and a ProgressBar under a ConstraintLayout root. Both inflate methods inflate
 * the layout without letting the inflater attach it, and both end in bind. bind looks up five
 * children by id in a fixed order and returns a binding only when all are found. Otherwise it
 * throws a NullPointerException carrying the resource name of the first missing id.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.melmelin.R;

public final class VhSmartAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View gradientImg;

  @NonNull
  public final TextView smartAlbumEntrySizeLabel;

  /**
   * bind's assignment fails with ClassCastException if the view with this id is not a
   * ShapeableImageView.
   */
  @NonNull
  public final ShapeableImageView smartAlbumImg;

  @NonNull
  public final ProgressBar smartAlbumPb;

  @NonNull
  public final TextView smartAlbumTitle;

  private VhSmartAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull View gradientImg,
      @NonNull TextView smartAlbumEntrySizeLabel, @NonNull ShapeableImageView smartAlbumImg,
      @NonNull ProgressBar smartAlbumPb, @NonNull TextView smartAlbumTitle) {
    this.rootView = rootView;
    this.gradientImg = gradientImg;
    this.smartAlbumEntrySizeLabel = smartAlbumEntrySizeLabel;
    this.smartAlbumImg = smartAlbumImg;
    this.smartAlbumPb = smartAlbumPb;
    this.smartAlbumTitle = smartAlbumTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSmartAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSmartAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the layout root as the returned view; parent, when given, only supplies
    // layout params until the addView below, which needs it non-null.
    View root = inflater.inflate(R.layout.vh_smart_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSmartAlbumBinding bind(@NonNull View rootView) {
    // id keeps the id of the view being looked up, reported if that view is missing.
    int id;
    // Lookups run in field order, and the first null breaks out with id left at that view; if both
    // smart_album_pb and smart_album_title are missing, the reported id is smart_album_pb.
    missingId: {
      id = R.id.gradient_img;
      View gradientImg = ViewBindings.findChildViewById(rootView, id);
      if (gradientImg == null) {
        break missingId;
      }

      id = R.id.smart_album_entry_size_label;
      TextView smartAlbumEntrySizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (smartAlbumEntrySizeLabel == null) {
        break missingId;
      }

      id = R.id.smart_album_img;
      ShapeableImageView smartAlbumImg = ViewBindings.findChildViewById(rootView, id);
      if (smartAlbumImg == null) {
        break missingId;
      }

      id = R.id.smart_album_pb;
      ProgressBar smartAlbumPb = ViewBindings.findChildViewById(rootView, id);
      if (smartAlbumPb == null) {
        break missingId;
      }

      id = R.id.smart_album_title;
      TextView smartAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (smartAlbumTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout.
      return new VhSmartAlbumBinding((ConstraintLayout) rootView, gradientImg,
          smartAlbumEntrySizeLabel, smartAlbumImg, smartAlbumPb, smartAlbumTitle);
    }
    // Converts id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
