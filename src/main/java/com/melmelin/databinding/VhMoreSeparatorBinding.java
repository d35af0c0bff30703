/*
 * Binds the vh_more_separator layout, whose root is a ConstraintLayout, to a binding that exposes
 * its single title TextView. inflate creates the layout and hands it to bind. bind finds
 * moreSeparatorTitle by id under the root or throws a NullPointerException naming that id.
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

import com.melmelin.R;

public final class VhMoreSeparatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moreSeparatorTitle;

  private VhMoreSeparatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moreSeparatorTitle) {
    this.rootView = rootView;
    this.moreSeparatorTitle = moreSeparatorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhMoreSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhMoreSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root; the optional attach is done by
    // hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_more_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMoreSeparatorBinding bind(@NonNull View rootView) {
    // id keeps the id of the view being looked up, reported if that view is missing.
    int id;
    // The only break jumps straight to the throw with id set to the title's id.
    missingId: {
      id = R.id.more_separator_title;
      TextView moreSeparatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreSeparatorTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new VhMoreSeparatorBinding((ConstraintLayout) rootView, moreSeparatorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
