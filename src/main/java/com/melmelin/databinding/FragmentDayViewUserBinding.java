/*
 * Holds typed references to the views of the fragment_day_view_user layout: a ConstraintLayout
 * root with a title, a toolbar and a RecyclerView. The inflate overloads inflate the layout and
 * hand it to bind, which resolves three ids in order and returns a holder only when all three are
 * found, otherwise throwing for the first one missing.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

/**
 * Immutable holder; bind is its only source.
 */
public final class FragmentDayViewUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayMomentUserTitle;

  @NonNull
  public final Toolbar dayMomentUserToolbar;

  @NonNull
  public final RecyclerView rvDayViewUser;

  private FragmentDayViewUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dayMomentUserTitle, @NonNull Toolbar dayMomentUserToolbar,
      @NonNull RecyclerView rvDayViewUser) {
    this.rootView = rootView;
    this.dayMomentUserTitle = dayMomentUserTitle;
    this.dayMomentUserToolbar = dayMomentUserToolbar;
    this.rvDayViewUser = rvDayViewUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayViewUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told never to attach; the root is added to parent by addView only when
   * attachToParent is true, so parent must then be non-null.
   */
  @NonNull
  public static FragmentDayViewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_day_view_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayViewUserBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, skipping the return, and id still holds the id
    // that was missed.
    missingId: {
      id = R.id.day_moment_user_title;
      // Searches beneath rootView only; the result is cast to TextView at this assignment, so
      // another view class under this id throws ClassCastException.
      TextView dayMomentUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayMomentUserTitle == null) {
        break missingId;
      }

      id = R.id.day_moment_user_toolbar;
      Toolbar dayMomentUserToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dayMomentUserToolbar == null) {
        break missingId;
      }

      id = R.id.rvDayViewUser;
      RecyclerView rvDayViewUser = ViewBindings.findChildViewById(rootView, id);
      if (rvDayViewUser == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a root of another class fails here even when all
      // three children exist.
      return new FragmentDayViewUserBinding((ConstraintLayout) rootView, dayMomentUserTitle,
          dayMomentUserToolbar, rvDayViewUser);
    }
    // Example: if rvDayViewUser is absent, id remains R.id.rvDayViewUser and the message ends with
    // a name of the form package:id/rvDayViewUser.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
