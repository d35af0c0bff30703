/*
 * Binds the search bar layout, whose root is a MotionLayout, to typed references for a button, an
 * image view and a text field. The inflate overloads inflate the layout and hand the root to bind;
 * FragmentSearchBinding also calls bind directly on the view it finds for this nested layout. bind
 * checks each child by ID and throws on the first one missing.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.melmelin.R;

public final class FragmentSearchMotionLayoutBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final AppCompatImageView erase;

  /**
   * Refers to the same MotionLayout object as rootView, so this field and getRoot() return one
   * view.
   */
  @NonNull
  public final MotionLayout searchMotion;

  @NonNull
  public final EditText searchView;

  private FragmentSearchMotionLayoutBinding(@NonNull MotionLayout rootView,
      @NonNull MaterialButton cancel, @NonNull AppCompatImageView erase,
      @NonNull MotionLayout searchMotion, @NonNull EditText searchView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.erase = erase;
    this.searchMotion = searchMotion;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchMotionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchMotionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind gets the layout root; attaching is done by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_motion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMotionLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.erase;
      AppCompatImageView erase = ViewBindings.findChildViewById(rootView, id);
      if (erase == null) {
        break missingId;
      }

      // Not found by ID: the root itself is cast, so a root that is not a MotionLayout throws
      // ClassCastException here, before search_view is checked.
      MotionLayout searchMotion = (MotionLayout) rootView;

      id = R.id.search_view;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new FragmentSearchMotionLayoutBinding((MotionLayout) rootView, cancel, erase,
          searchMotion, searchView);
    }
    // id is still the last ID assigned above, the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
