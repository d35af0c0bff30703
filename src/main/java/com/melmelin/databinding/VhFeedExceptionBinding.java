/*
 * Binds a feed card layout that has no named children, so the binding carries only its
 * ConstraintLayout root.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melmelin.R;

/**
 * Feed exception card
 */
public final class VhFeedExceptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private VhFeedExceptionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhFeedExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhFeedExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done separately, so bind gets the root
    // itself.
    View root = inflater.inflate(R.layout.vh_feed_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhFeedExceptionBinding bind(@NonNull View rootView) {
    // No child lookup runs to fail on a null root, and casting null succeeds, so this check stops
    // a binding whose getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VhFeedExceptionBinding((ConstraintLayout) rootView);
  }
}
