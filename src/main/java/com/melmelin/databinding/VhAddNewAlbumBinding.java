/*
 * Wraps the vh_add_new_album layout, holding its ConstraintLayout root, a ShapeableImageView and a
 * TextView. inflate produces the view and passes it to bind, which requires both children and
 * otherwise throws with the name of the missing one.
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

public final class VhAddNewAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView addAlbumImg;

  @NonNull
  public final TextView albumTitleTv;

  private VhAddNewAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView addAlbumImg, @NonNull TextView albumTitleTv) {
    this.rootView = rootView;
    this.addAlbumImg = addAlbumImg;
    this.albumTitleTv = albumTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhAddNewAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are dropped and the caller must add the
    // view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhAddNewAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflating keeps root pointing at the layout's own root view. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_add_new_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhAddNewAlbumBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.add_album_img;
      ShapeableImageView addAlbumImg = ViewBindings.findChildViewById(rootView, id);
      if (addAlbumImg == null) {
        break missingId;
      }

      // Checked after add_album_img, so if both are missing, only add_album_img is named.
      id = R.id.album_title_tv;
      TextView albumTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (albumTitleTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new VhAddNewAlbumBinding((ConstraintLayout) rootView, addAlbumImg, albumTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
