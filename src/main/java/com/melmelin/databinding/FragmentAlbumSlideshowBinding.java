/*
 * Binds the fragment_album_slideshow layout: a close image, a day label, a month-and-year label
 * and a ShapeableImageView for the slide. inflate creates the tree, and bind fills the fields only
 * when all four ids are found under the root. The object is immutable once built, and getRoot
 * gives the ConstraintLayout that holds everything.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.melmelin.R;

public final class FragmentAlbumSlideshowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final TextView monthYearTv;

  @NonNull
  public final ShapeableImageView slideIv;

  /**
   * Reached only from bind, after every view is confirmed present.
   */
  private FragmentAlbumSlideshowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView dayTv, @NonNull TextView monthYearTv,
      @NonNull ShapeableImageView slideIv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.dayTv = dayTv;
    this.monthYearTv = monthYearTv;
    this.slideIv = slideIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumSlideshowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so no container's layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumSlideshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False defers attaching to the explicit addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_album_slideshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumSlideshowBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Order of lookups: close_iv, day_tv, month_year_tv, slide_iv. If day_tv is missing, the block
    // exits there and the later two are never searched.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.day_tv;
      TextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.month_year_tv;
      TextView monthYearTv = ViewBindings.findChildViewById(rootView, id);
      if (monthYearTv == null) {
        break missingId;
      }

      id = R.id.slide_iv;
      // The found view must be a ShapeableImageView, since it is assigned to that type without a
      // check.
      ShapeableImageView slideIv = ViewBindings.findChildViewById(rootView, id);
      if (slideIv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise it throws
      // ClassCastException instead of the NullPointerException below.
      return new FragmentAlbumSlideshowBinding((ConstraintLayout) rootView, closeIv, dayTv,
          monthYearTv, slideIv);
    }
    // Runs only after a break, so id always holds the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
