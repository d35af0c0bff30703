/*
 * Holds the views of the activity list screen: a CoordinatorLayout root with an app bar, a
 * toolbar, a recycler view, a ConstraintLayout and a LinearLayout. inflate creates the tree from
 * fragment_activity and passes it to bind. bind looks up the five child ids in field order and
 * throws NullPointerException naming the first one absent. bind also works on a tree inflated
 * elsewhere.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melmelin.R;

public final class FragmentActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout activityAppBar;

  @NonNull
  public final RecyclerView activityRecycler;

  @NonNull
  public final Toolbar activityToolbar;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final LinearLayout emptyActivityLayout;

  private FragmentActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout activityAppBar, @NonNull RecyclerView activityRecycler,
      @NonNull Toolbar activityToolbar, @NonNull ConstraintLayout constraintContainer,
      @NonNull LinearLayout emptyActivityLayout) {
    this.rootView = rootView;
    this.activityAppBar = activityAppBar;
    this.activityRecycler = activityRecycler;
    this.activityToolbar = activityToolbar;
    this.constraintContainer = constraintContainer;
    this.emptyActivityLayout = emptyActivityLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent to build layout params from and nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. With attachToParent true the root is added by hand below, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.activity_app_bar;
      // The result is cast to AppBarLayout on assignment, so a view with this id of another class
      // throws ClassCastException instead of taking the break.
      AppBarLayout activityAppBar = ViewBindings.findChildViewById(rootView, id);
      if (activityAppBar == null) {
        break missingId;
      }

      id = R.id.activity_recycler;
      RecyclerView activityRecycler = ViewBindings.findChildViewById(rootView, id);
      if (activityRecycler == null) {
        break missingId;
      }

      id = R.id.activity_toolbar;
      Toolbar activityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityToolbar == null) {
        break missingId;
      }

      id = R.id.constraint_container;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.empty_activity_layout;
      LinearLayout emptyActivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyActivityLayout == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout without any lookup, and only after all five children
      // are found.
      return new FragmentActivityBinding((CoordinatorLayout) rootView, activityAppBar,
          activityRecycler, activityToolbar, constraintContainer, emptyActivityLayout);
    }
    // For example, if activity_toolbar and empty_activity_layout are both absent, only
    // activity_toolbar is named, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
