/*
 * Binds the vh_last_month_item layout, exposing a count text and a ShapeableImageView under a
 * ConstraintLayout root. inflate creates the tree and forwards its root to bind. bind finds both
 * children by id and throws, naming the first one absent.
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

public final class VhLastMonthItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lmCountTv;

  @NonNull
  public final ShapeableImageView lmImage;

  private VhLastMonthItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView lmCountTv,
      @NonNull ShapeableImageView lmImage) {
    this.rootView = rootView;
    this.lmCountTv = lmCountTv;
    this.lmImage = lmImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLastMonthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLastMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. With attachToParent true, it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.vh_last_month_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLastMonthItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the lookup in progress, so if lm_count_tv is missing the exception names it and
      // lm_image is never searched.
      id = R.id.lm_count_tv;
      TextView lmCountTv = ViewBindings.findChildViewById(rootView, id);
      if (lmCountTv == null) {
        break missingId;
      }

      id = R.id.lm_image;
      ShapeableImageView lmImage = ViewBindings.findChildViewById(rootView, id);
      if (lmImage == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException after both children are found.
      return new VhLastMonthItemBinding((ConstraintLayout) rootView, lmCountTv, lmImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
