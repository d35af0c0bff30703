/*
 * Binds the sticker_item layout, whose root is itself a ShapeableImageView, so there are no
 * children to look up: bind just checks for null and casts.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.melmelin.R;

public final class StickerItemBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  /**
   * Same object as rootView, since bind passes the one cast view for both.
   */
  @NonNull
  public final ShapeableImageView stickerImage;

  private StickerItemBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView stickerImage) {
    this.rootView = rootView;
    this.stickerImage = stickerImage;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sticker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerItemBinding bind(@NonNull View rootView) {
    // With no child lookup, this check is the only guard against a missing view; it throws with
    // the parameter name as its message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any view other than a ShapeableImageView.
    ShapeableImageView stickerImage = (ShapeableImageView) rootView;

    return new StickerItemBinding((ShapeableImageView) rootView, stickerImage);
  }
}
