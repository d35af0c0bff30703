/*
 * Wraps the vh_album layout: a ConstraintLayout root, a ShapeableImageView and two TextViews.
 * inflate passes its result to bind, which finds the three children under the root by id. It
 * constructs the binding only if all three exist, so the fields are never null.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.melmelin.R;

public final class VhAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView albumImg;

  @NonNull
  public final TextView albumItemCount;

  @NonNull
  public final TextView albumTitleTv;

  private VhAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView albumImg, @NonNull TextView albumItemCount,
      @NonNull TextView albumTitleTv) {
    this.rootView = rootView;
    this.albumImg = albumImg;
    this.albumItemCount = albumItemCount;
    this.albumTitleTv = albumTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent drops the root's layout_ attributes and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the layout params here. Adding the view by hand afterwards keeps root
    // as the layout's own root, which would become parent if inflate attached it. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhAlbumBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.album_img;
      // A view found under this id but of another class fails the assignment with
      // ClassCastException, not a null result.
      ShapeableImageView albumImg = ViewBindings.findChildViewById(rootView, id);
      if (albumImg == null) {
        break missingId;
      }

      id = R.id.album_item_count;
      TextView albumItemCount = ViewBindings.findChildViewById(rootView, id);
      if (albumItemCount == null) {
        break missingId;
      }

      id = R.id.album_title_tv;
      TextView albumTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (albumTitleTv == null) {
        break missingId;
      }

      return new VhAlbumBinding((ConstraintLayout) rootView, albumImg, albumItemCount,
          albumTitleTv);
    }
    // Example: a layout with album_img and album_item_count but no album_title_tv leaves id at
    // album_title_tv, and getResourceName turns it into a name ending in id/album_title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
