/*
 * Wraps the vh_bean_item layout, holding its ConstraintLayout root, an ImageView and a TextView.
 * Both inflate overloads hand the new view to bind, which requires both children and throws naming
 * the first one missing.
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

import com.melmelin.R;

public final class VhBeanItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView beanImage;

  @NonNull
  public final TextView name;

  private VhBeanItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView beanImage,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.beanImage = beanImage;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhBeanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhBeanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives layout params matching the parent, and attaching by
    // hand keeps root as the layout root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_bean_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhBeanItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bean_image;
      ImageView beanImage = ViewBindings.findChildViewById(rootView, id);
      if (beanImage == null) {
        break missingId;
      }

      id = R.id.name;
      // Checked second, so when bean_image and name are both absent the message names bean_image.
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new VhBeanItemBinding((ConstraintLayout) rootView, beanImage, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
