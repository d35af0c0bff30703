/*
 * Holds typed references to the views of the fragment_debug layout: a CoordinatorLayout root with
 * an app bar, toolbar, RecyclerView and an included loader. The inflate overloads inflate the
 * layout and pass it to bind, which resolves four ids in order; the loader's view is wrapped in
 * its own ProgressLoaderBinding before the remaining lookups continue. Any missing id ends the
 * lookups and throws with that id's resource name.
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

public final class FragmentDebugBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout debugAppBar;

  /**
   * A nested binding for the included loader rather than a plain view, so its inner views are
   * reached through this field.
   */
  @NonNull
  public final ProgressLoaderBinding debugLoader;

  @NonNull
  public final RecyclerView debugRecycler;

  @NonNull
  public final Toolbar debugToolbar;

  private FragmentDebugBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout debugAppBar, @NonNull ProgressLoaderBinding debugLoader,
      @NonNull RecyclerView debugRecycler, @NonNull Toolbar debugToolbar) {
    this.rootView = rootView;
    this.debugAppBar = debugAppBar;
    this.debugLoader = debugLoader;
    this.debugRecycler = debugRecycler;
    this.debugToolbar = debugToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only for layout params; the root is attached by addView when attachToParent is
   * true, which needs a non-null parent.
   */
  @NonNull
  public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and falls through to the exception, with id left at the id that was
    // missed.
    missingId: {
      id = R.id.debug_app_bar;
      AppBarLayout debugAppBar = ViewBindings.findChildViewById(rootView, id);
      if (debugAppBar == null) {
        break missingId;
      }

      id = R.id.debug_loader;
      // Fetched as a plain View because only the include's root is needed here; its inner views
      // are resolved in the next step.
      View debugLoader = ViewBindings.findChildViewById(rootView, id);
      if (debugLoader == null) {
        break missingId;
      }
      // Wraps the include root in ProgressLoaderBinding via its own bind; the null check above
      // confirms only that the include's root exists, not its children.
      ProgressLoaderBinding binding_debugLoader = ProgressLoaderBinding.bind(debugLoader);

      id = R.id.debug_recycler;
      RecyclerView debugRecycler = ViewBindings.findChildViewById(rootView, id);
      if (debugRecycler == null) {
        break missingId;
      }

      id = R.id.debug_toolbar;
      Toolbar debugToolbar = ViewBindings.findChildViewById(rootView, id);
      if (debugToolbar == null) {
        break missingId;
      }

      // Casts the root to CoordinatorLayout and stores the nested binding, not the raw loader
      // view.
      return new FragmentDebugBinding((CoordinatorLayout) rootView, debugAppBar,
          binding_debugLoader, debugRecycler, debugToolbar);
    }
    // Example: if debug_recycler is absent, id stays R.id.debug_recycler and the message ends with
    // a name of the form package:id/debug_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
