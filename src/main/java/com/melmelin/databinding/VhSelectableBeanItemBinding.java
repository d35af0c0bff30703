/*
 * Binds the vh_selectable_bean_item layout to a binding that exposes two ImageViews, a FrameLayout
 * and a TextView found under a ConstraintLayout root. inflate creates the layout and passes it to
 * bind, and bind can also take a root inflated elsewhere. bind looks the four views up in order:
 * border, image, image layout and name. It throws a NullPointerException naming the first missing
 * id.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class VhSelectableBeanItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView beanBorder;

  @NonNull
  public final ImageView beanImage;

  /**
   * Found by id like the other children, not taken from the root; the assignment in bind fails
   * with ClassCastException if that id belongs to a view that is not a FrameLayout.
   */
  @NonNull
  public final FrameLayout beanImageLayout;

  @NonNull
  public final TextView name;

  private VhSelectableBeanItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView beanBorder, @NonNull ImageView beanImage,
      @NonNull FrameLayout beanImageLayout, @NonNull TextView name) {
    this.rootView = rootView;
    this.beanBorder = beanBorder;
    this.beanImage = beanImage;
    this.beanImageLayout = beanImageLayout;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSelectableBeanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSelectableBeanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself rather than parent; the optional attach below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_selectable_bean_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSelectableBeanItemBinding bind(@NonNull View rootView) {
    // id keeps the id of the view being looked up, reported if that view is missing.
    int id;
    // Every null lookup breaks here to the throw with id unchanged since that lookup, so exactly
    // the failing view is reported.
    missingId: {
      id = R.id.bean_border;
      ImageView beanBorder = ViewBindings.findChildViewById(rootView, id);
      if (beanBorder == null) {
        break missingId;
      }

      id = R.id.bean_image;
      ImageView beanImage = ViewBindings.findChildViewById(rootView, id);
      if (beanImage == null) {
        break missingId;
      }

      id = R.id.bean_image_layout;
      FrameLayout beanImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (beanImageLayout == null) {
        break missingId;
      }

      // The id is searched only under this root, so a view with the same id elsewhere in the
      // window is not picked up.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only after all four lookups are non-null.
      return new VhSelectableBeanItemBinding((ConstraintLayout) rootView, beanBorder, beanImage,
          beanImageLayout, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
