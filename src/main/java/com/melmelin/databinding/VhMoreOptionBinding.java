/*
 * Binds the views of the vh_more_option layout to typed final fields. Both inflate methods end in
 * bind, which can also be called on a root inflated elsewhere. bind looks up four child views by
 * id and uses the root ConstraintLayout itself as moreOptionCl. It throws a NullPointerException
 * naming the first id it cannot find.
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

public final class VhMoreOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView moreOptionArrowImage;

  /**
   * Set by bind to the root view rather than found by id, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout moreOptionCl;

  @NonNull
  public final ImageView moreOptionImage;

  @NonNull
  public final TextView moreOptionName;

  private VhMoreOptionBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider,
      @NonNull ImageView moreOptionArrowImage, @NonNull ConstraintLayout moreOptionCl,
      @NonNull ImageView moreOptionImage, @NonNull TextView moreOptionName) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.moreOptionArrowImage = moreOptionArrowImage;
    this.moreOptionCl = moreOptionCl;
    this.moreOptionImage = moreOptionImage;
    this.moreOptionName = moreOptionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhMoreOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhMoreOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes the inflater return the layout's root instead of parent, while
    // parent still supplies layout params; attaching happens only in the next step.
    View root = inflater.inflate(R.layout.vh_more_option, parent, false);
    // parent must be non-null when this is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMoreOptionBinding bind(@NonNull View rootView) {
    // id keeps the id of the view being looked up, reported if that view is missing.
    int id;
    // A null lookup breaks out of the block to the throw below, with id left at the view that was
    // missing; bind returns only after all four lookups succeed.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.more_option_arrow_image;
      ImageView moreOptionArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionArrowImage == null) {
        break missingId;
      }

      // Throws ClassCastException for a root of any other type.
      ConstraintLayout moreOptionCl = (ConstraintLayout) rootView;

      id = R.id.more_option_image;
      ImageView moreOptionImage = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionImage == null) {
        break missingId;
      }

      id = R.id.more_option_name;
      TextView moreOptionName = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionName == null) {
        break missingId;
      }

      return new VhMoreOptionBinding((ConstraintLayout) rootView, bottomDivider,
          moreOptionArrowImage, moreOptionCl, moreOptionImage, moreOptionName);
    }
    // Resolves the numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
