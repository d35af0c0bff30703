/*
 * Holds the views of the activity filter screen: a CoordinatorLayout root with a toolbar, a title
 * TextView and a RecyclerView. inflate builds the tree from fragment_activity_filter and passes it
 * to bind. bind finds the three children by id in order and throws NullPointerException naming the
 * first one missing.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class FragmentActivityFilterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView activityFilterRecycler;

  @NonNull
  public final TextView activityFiltersTitle;

  @NonNull
  public final Toolbar activityFiltersToolbar;

  private FragmentActivityFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView activityFilterRecycler, @NonNull TextView activityFiltersTitle,
      @NonNull Toolbar activityFiltersToolbar) {
    this.rootView = rootView;
    this.activityFilterRecycler = activityFilterRecycler;
    this.activityFiltersTitle = activityFiltersTitle;
    this.activityFiltersToolbar = activityFiltersToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached, with no parent to build its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. If attachToParent is true and parent is null, the
    // call fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.activity_filter_recycler;
      // A view with this id that is not a RecyclerView throws ClassCastException on assignment
      // rather than breaking out.
      RecyclerView activityFilterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (activityFilterRecycler == null) {
        break missingId;
      }

      id = R.id.activity_filters_title;
      TextView activityFiltersTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityFiltersTitle == null) {
        break missingId;
      }

      id = R.id.activity_filters_toolbar;
      Toolbar activityFiltersToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityFiltersToolbar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast of the root happens last, after all three lookups pass.
      return new FragmentActivityFilterBinding((CoordinatorLayout) rootView, activityFilterRecycler,
          activityFiltersTitle, activityFiltersToolbar);
    }
    // For example, with the title and toolbar both absent, the message names
    // activity_filters_title, since it is checked before the toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
