/*
 * Builds the views of the fragment_debug_user layout into a single object. Inflating creates the
 * view tree and hands its root to bind. bind looks up each required child by ID and either returns
 * a binding that holds all of them or throws, naming the first one it could not find. The loader
 * area is itself wrapped in a nested ProgressLoaderBinding built from its container view.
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

public final class FragmentDebugUserBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a CoordinatorLayout rather
   * than a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout debugUserAppBar;

  @NonNull
  public final ProgressLoaderBinding debugUserLoader;

  @NonNull
  public final RecyclerView debugUserRecycler;

  @NonNull
  public final Toolbar debugUserToolbar;

  private FragmentDebugUserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout debugUserAppBar, @NonNull ProgressLoaderBinding debugUserLoader,
      @NonNull RecyclerView debugUserRecycler, @NonNull Toolbar debugUserToolbar) {
    this.rootView = rootView;
    this.debugUserAppBar = debugUserAppBar;
    this.debugUserLoader = debugUserLoader;
    this.debugUserRecycler = debugUserRecycler;
    this.debugUserToolbar = debugUserToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, but still passes parent so the root's layout params come
    // from it; attaching is done separately by addView. When attachToParent is true, parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_debug_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.debug_user_app_bar;
      AppBarLayout debugUserAppBar = ViewBindings.findChildViewById(rootView, id);
      if (debugUserAppBar == null) {
        break missingId;
      }

      id = R.id.debug_user_loader;
      View debugUserLoader = ViewBindings.findChildViewById(rootView, id);
      if (debugUserLoader == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, so an exception thrown by
      // it propagates before the recycler and toolbar are checked.
      ProgressLoaderBinding binding_debugUserLoader = ProgressLoaderBinding.bind(debugUserLoader);

      id = R.id.debug_user_recycler;
      RecyclerView debugUserRecycler = ViewBindings.findChildViewById(rootView, id);
      if (debugUserRecycler == null) {
        break missingId;
      }

      id = R.id.debug_user_toolbar;
      Toolbar debugUserToolbar = ViewBindings.findChildViewById(rootView, id);
      if (debugUserToolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new FragmentDebugUserBinding((CoordinatorLayout) rootView, debugUserAppBar,
          binding_debugUserLoader, debugUserRecycler, debugUserToolbar);
    }
    // id still holds the last ID tried, so the message names the first lookup that came back null;
    // a layout without debug_user_recycler reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
