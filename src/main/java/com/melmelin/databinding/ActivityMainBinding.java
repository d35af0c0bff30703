/*
 * Gives typed access to the main activity layout. Its coordinator root holds a bottom app bar with
 * navigation, a divider, a floating action button, a fragment container and an included progress
 * loader. inflate creates the tree and passes it to bind, which looks up the six children in a
 * fixed order and stops at the first missing one, reporting its resource name in a
 * NullPointerException. The included loader is not stored as a raw view but wrapped in its own
 * ProgressLoaderBinding, so callers reach its children through updateLoader.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmelin.R;

public final class ActivityMainBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final BottomAppBar bottomAppBar;

  public final BottomNavigationView bottomNavView;

  public final MaterialDivider divider;

  public final FloatingActionButton fab;

  public final FragmentContainerView fragmentContainer;

  /**
   * Holds the binding of the included loader layout rather than a view, so its children are
   * reached through this object's own fields.
   */
  public final ProgressLoaderBinding updateLoader;

  private ActivityMainBinding(CoordinatorLayout rootView,
      BottomAppBar bottomAppBar, BottomNavigationView bottomNavView,
      MaterialDivider divider, FloatingActionButton fab,
      FragmentContainerView fragmentContainer, ProgressLoaderBinding updateLoader) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.bottomNavView = bottomNavView;
    this.divider = divider;
    this.fab = fab;
    this.fragmentContainer = fragmentContainer;
    this.updateLoader = updateLoader;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with parent but unattached, so layout params come from the parent while bind
    // receives the coordinator root itself.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    int id;
    // Lookups run in the listed order, so when several views are missing, only the first in this
    // sequence appears in the exception.
    missingId: {
      id = R.id.bottom_app_bar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.bottom_nav_view;
      BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Found as a plain View because only the include's root ID is used here; the wrapping into
      // its own binding happens next.
      id = R.id.update_loader;
      View updateLoader = ViewBindings.findChildViewById(rootView, id);
      if (updateLoader == null) {
        break missingId;
      }
      ProgressLoaderBinding binding_updateLoader = ProgressLoaderBinding.bind(updateLoader);

      // The cast requires a CoordinatorLayout root; bottom-bar and FAB placement in this layout
      // rely on that parent type.
      return new ActivityMainBinding((CoordinatorLayout) rootView, bottomAppBar, bottomNavView,
          divider, fab, fragmentContainer, binding_updateLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
