/*
 * Holds typed references to the views of the fragment_more layout, built either by inflating
 * R.layout.fragment_more or by binding an existing tree. One included section is exposed as its
 * own ProgressLoaderBinding rather than as a plain view. bind checks the four required children in
 * a fixed order and throws on the first one missing.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melmelin.R;

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout moreAppBar;

  /**
   * Nested binding created by ProgressLoaderBinding.bind from the view found under more_loader.
   */
  @NonNull
  public final ProgressLoaderBinding moreLoader;

  @NonNull
  public final RecyclerView moreRecycler;

  @NonNull
  public final Toolbar moreToolbar;

  private FragmentMoreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout moreAppBar, @NonNull ProgressLoaderBinding moreLoader,
      @NonNull RecyclerView moreRecycler, @NonNull Toolbar moreToolbar) {
    this.rootView = rootView;
    this.moreAppBar = moreAppBar;
    this.moreLoader = moreLoader;
    this.moreRecycler = moreRecycler;
    this.moreToolbar = moreToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens in the next step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.more_app_bar;
      AppBarLayout moreAppBar = ViewBindings.findChildViewById(rootView, id);
      if (moreAppBar == null) {
        break missingId;
      }

      id = R.id.more_loader;
      // Looked up as a plain View because only the nested binding made from it is stored.
      View moreLoader = ViewBindings.findChildViewById(rootView, id);
      if (moreLoader == null) {
        break missingId;
      }
      // The nested binding is made before the recycler and toolbar are checked. If
      // ProgressLoaderBinding.bind throws, that surfaces ahead of any missing-id error for those
      // later views.
      ProgressLoaderBinding binding_moreLoader = ProgressLoaderBinding.bind(moreLoader);

      id = R.id.more_recycler;
      RecyclerView moreRecycler = ViewBindings.findChildViewById(rootView, id);
      if (moreRecycler == null) {
        break missingId;
      }

      id = R.id.more_toolbar;
      Toolbar moreToolbar = ViewBindings.findChildViewById(rootView, id);
      if (moreToolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout.
      return new FragmentMoreBinding((CoordinatorLayout) rootView, moreAppBar, binding_moreLoader,
          moreRecycler, moreToolbar);
    }
    // id still holds the last id tried, which is the missing one. For example, a missing
    // more_recycler is named here even though more_loader was found and bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
