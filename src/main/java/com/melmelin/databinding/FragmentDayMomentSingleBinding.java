/*
 * Holds typed references to the views of the fragment_day_moment_single layout: a
 * CoordinatorLayout root with an ad container, an app bar with toolbar, title and close button,
 * and a FrameLayout container. The inflate overloads inflate that layout and forward it to bind,
 * which resolves six ids in order and builds the holder only when all are present, otherwise
 * throwing for the first one it misses.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melmelin.R;

/**
 * Immutable holder created only by bind.
 */
public final class FragmentDayMomentSingleBinding implements ViewBinding {
  /**
   * The outermost layout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView dayMomentClose;

  @NonNull
  public final TextView dayMomentTitle;

  @NonNull
  public final Toolbar dayMomentToolbar;

  /**
   * Typed FrameLayout, so the view under fragment_day_moment_container must be that class or a
   * subclass.
   */
  @NonNull
  public final FrameLayout fragmentDayMomentContainer;

  /**
   * Private; bind supplies only views it has already found, so these fields are never null.
   */
  private FragmentDayMomentSingleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout adContainer, @NonNull AppBarLayout appBar,
      @NonNull AppCompatImageView dayMomentClose, @NonNull TextView dayMomentTitle,
      @NonNull Toolbar dayMomentToolbar, @NonNull FrameLayout fragmentDayMomentContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.appBar = appBar;
    this.dayMomentClose = dayMomentClose;
    this.dayMomentTitle = dayMomentTitle;
    this.dayMomentToolbar = dayMomentToolbar;
    this.fragmentDayMomentContainer = fragmentDayMomentContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayMomentSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater for layout params but never lets it attach; the root is added
   * with addView only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static FragmentDayMomentSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_day_moment_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayMomentSingleBinding bind(@NonNull View rootView) {
    int id;
    // A break here skips the return and falls through to the exception, with id still set to the
    // view that was not found.
    missingId: {
      id = R.id.ad_container;
      // Looks only beneath rootView; the result is cast to RelativeLayout at this assignment, so a
      // different class under ad_container throws ClassCastException.
      RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.day_moment_close;
      AppCompatImageView dayMomentClose = ViewBindings.findChildViewById(rootView, id);
      if (dayMomentClose == null) {
        break missingId;
      }

      id = R.id.day_moment_title;
      TextView dayMomentTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayMomentTitle == null) {
        break missingId;
      }

      id = R.id.day_moment_toolbar;
      Toolbar dayMomentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dayMomentToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_day_moment_container;
      FrameLayout fragmentDayMomentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDayMomentContainer == null) {
        break missingId;
      }

      // Casting the root to CoordinatorLayout means a root of another class fails here even after
      // all six children were found.
      return new FragmentDayMomentSingleBinding((CoordinatorLayout) rootView, adContainer, appBar,
          dayMomentClose, dayMomentTitle, dayMomentToolbar, fragmentDayMomentContainer);
    }
    // Example: without day_moment_title, id stays R.id.day_moment_title and the message ends with
    // a name of the form package:id/day_moment_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
