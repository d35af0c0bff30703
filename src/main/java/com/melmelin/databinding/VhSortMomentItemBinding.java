/*
 * Binds one sort-moment item layout to typed fields. inflate builds the view tree, then bind looks
 * up the drag handle, the image, its RelativeLayout and the text view under the card root. The
 * binding is built only after every lookup succeeds, so each public field is non-null afterwards.
 * A missing view stops binding with an exception that names it.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.melmelin.R;

public final class VhSortMomentItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView dragHandle;

  @NonNull
  public final ShapeableImageView sortMomentImage;

  @NonNull
  public final RelativeLayout sortMomentImageRl;

  @NonNull
  public final MaterialTextView sortMomentTv;

  private VhSortMomentItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView dragHandle, @NonNull ShapeableImageView sortMomentImage,
      @NonNull RelativeLayout sortMomentImageRl, @NonNull MaterialTextView sortMomentTv) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.sortMomentImage = sortMomentImage;
    this.sortMomentImageRl = sortMomentImageRl;
    this.sortMomentTv = sortMomentTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSortMomentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes from the layout file are not resolved
    // against any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSortMomentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent, when given, only supplies layout parameters; attaching is done separately
    // below. A true attachToParent with a null parent therefore fails on addView.
    View root = inflater.inflate(R.layout.vh_sort_moment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSortMomentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the throw below. The block can only complete
    // normally by returning the finished binding.
    missingId: {
      id = R.id.drag_handle;
      AppCompatImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.sort_moment_image;
      ShapeableImageView sortMomentImage = ViewBindings.findChildViewById(rootView, id);
      if (sortMomentImage == null) {
        break missingId;
      }

      id = R.id.sort_moment_image_rl;
      RelativeLayout sortMomentImageRl = ViewBindings.findChildViewById(rootView, id);
      if (sortMomentImageRl == null) {
        break missingId;
      }

      id = R.id.sort_moment_tv;
      MaterialTextView sortMomentTv = ViewBindings.findChildViewById(rootView, id);
      if (sortMomentTv == null) {
        break missingId;
      }

      return new VhSortMomentItemBinding((MaterialCardView) rootView, dragHandle, sortMomentImage,
          sortMomentImageRl, sortMomentTv);
    }
    // For example, if only sort_moment_tv is absent, the first three lookups succeed and the
    // message ends in id/sort_moment_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
