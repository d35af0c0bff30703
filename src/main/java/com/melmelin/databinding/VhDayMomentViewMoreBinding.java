/*
 * Wraps a layout whose only required child is the view-more text, giving callers the root and that
 * TextView. With a single lookup, bind throws directly instead of using a labeled block to carry
 * the missing ID.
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

public final class VhDayMomentViewMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView viewMoreComments;

  private VhDayMomentViewMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewMoreComments) {
    this.rootView = rootView;
    this.viewMoreComments = viewMoreComments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDayMomentViewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached: the caller must add getRoot() to a hierarchy, and the root gets
    // LayoutParams only then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDayMomentViewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root rather than the parent; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_day_moment_view_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDayMomentViewMoreBinding bind(@NonNull View rootView) {
    int id = R.id.view_more_comments;
    // Searches the descendants of rootView by ID. A null result means the layout lacks
    // view_more_comments, and the message then carries its resource name in
    // package:id/view_more_comments form.
    TextView viewMoreComments = ViewBindings.findChildViewById(rootView, id);
    if (viewMoreComments == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(id)));
    }

    return new VhDayMomentViewMoreBinding((ConstraintLayout) rootView, viewMoreComments);
  }
}
