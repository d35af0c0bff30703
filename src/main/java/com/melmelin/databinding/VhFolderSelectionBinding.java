/*
 * Binds the vh_folder_selection layout, exposing an album name text and an album thumbnail image
 * under a ConstraintLayout root. inflate creates the view tree and passes its root to bind. bind
 * looks up both children by id and either returns a complete binding or throws, naming the first
 * id that is absent.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.melmelin.R;

public final class VhFolderSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView albumName;

  @NonNull
  public final ShapeableImageView albumThumbnail;

  private VhFolderSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView albumName, @NonNull ShapeableImageView albumThumbnail) {
    this.rootView = rootView;
    this.albumName = albumName;
    this.albumThumbnail = albumThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhFolderSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhFolderSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attaching happens below. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.vh_folder_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhFolderSelectionBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on a break it names the view that failed. If
    // album_name is missing, album_thumbnail is never searched.
    missingId: {
      id = R.id.album_name;
      MaterialTextView albumName = ViewBindings.findChildViewById(rootView, id);
      if (albumName == null) {
        break missingId;
      }

      id = R.id.album_thumbnail;
      ShapeableImageView albumThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (albumThumbnail == null) {
        break missingId;
      }

      return new VhFolderSelectionBinding((ConstraintLayout) rootView, albumName, albumThumbnail);
    }
    // The message carries the resource name of that id rather than its number, so the missing view
    // is readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
