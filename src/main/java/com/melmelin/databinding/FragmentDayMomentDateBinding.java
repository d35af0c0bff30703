/*
 * Holds typed references to the views of the fragment_day_moment_date layout, whose root is a
 * CoordinatorLayout holding an ad container, an app bar with toolbar and title, previous, next,
 * close and sort image views, and a ViewPager2. The inflate overloads inflate the layout and pass
 * it to bind, which resolves nine ids in order and either returns a holder with all of them or
 * throws naming the first id it could not find. getRoot hands back the same root bind was given.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.melmelin.R;

/**
 * Immutable holder; only bind creates it, after every lookup has succeeded.
 */
public final class FragmentDayMomentDateBinding implements ViewBinding {
  /**
   * The outermost layout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as RelativeLayout, so the layout must use that class (or a subclass) for ad_container.
   */
  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView dayMomentClose;

  @NonNull
  public final AppCompatImageView dayMomentNextButton;

  /**
   * A ViewPager2 sits under day_moment_pager; a different view class there fails at the assignment
   * in bind rather than later.
   */
  @NonNull
  public final ViewPager2 dayMomentPager;

  @NonNull
  public final AppCompatImageView dayMomentPrevButton;

  @NonNull
  public final TextView dayMomentTitle;

  @NonNull
  public final Toolbar dayMomentToolbar;

  @NonNull
  public final AppCompatImageView sortMomentButton;

  /**
   * Private and reached only from bind, so none of these arguments can be null.
   */
  private FragmentDayMomentDateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout adContainer, @NonNull AppBarLayout appBar,
      @NonNull AppCompatImageView dayMomentClose,
      @NonNull AppCompatImageView dayMomentNextButton, @NonNull ViewPager2 dayMomentPager,
      @NonNull AppCompatImageView dayMomentPrevButton, @NonNull TextView dayMomentTitle,
      @NonNull Toolbar dayMomentToolbar, @NonNull AppCompatImageView sortMomentButton) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.appBar = appBar;
    this.dayMomentClose = dayMomentClose;
    this.dayMomentNextButton = dayMomentNextButton;
    this.dayMomentPager = dayMomentPager;
    this.dayMomentPrevButton = dayMomentPrevButton;
    this.dayMomentTitle = dayMomentTitle;
    this.dayMomentToolbar = dayMomentToolbar;
    this.sortMomentButton = sortMomentButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container until the caller adds
   * it somewhere.
   */
  @NonNull
  public static FragmentDayMomentDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root to parent only when attachToParent is true;
   * parent is still passed so the inflater can build layout params for the root.
   */
  @NonNull
  public static FragmentDayMomentDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_day_moment_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayMomentDateBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error path can name it after a break.
    int id;
    // Any break jumps past the return to the exception below; later ids are skipped once one is
    // missing.
    missingId: {
      id = R.id.ad_container;
      // Searches below rootView only; the result is cast to the variable's type, so a wrong view
      // class throws ClassCastException here.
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

      id = R.id.day_moment_next_button;
      AppCompatImageView dayMomentNextButton = ViewBindings.findChildViewById(rootView, id);
      if (dayMomentNextButton == null) {
        break missingId;
      }

      id = R.id.day_moment_pager;
      ViewPager2 dayMomentPager = ViewBindings.findChildViewById(rootView, id);
      if (dayMomentPager == null) {
        break missingId;
      }

      id = R.id.day_moment_prev_button;
      AppCompatImageView dayMomentPrevButton = ViewBindings.findChildViewById(rootView, id);
      if (dayMomentPrevButton == null) {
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

      id = R.id.sort_moment_button;
      AppCompatImageView sortMomentButton = ViewBindings.findChildViewById(rootView, id);
      if (sortMomentButton == null) {
        break missingId;
      }

      // The root itself is cast to CoordinatorLayout, so a root of another class throws even when
      // all nine children exist.
      return new FragmentDayMomentDateBinding((CoordinatorLayout) rootView, adContainer, appBar,
          dayMomentClose, dayMomentNextButton, dayMomentPager, dayMomentPrevButton, dayMomentTitle,
          dayMomentToolbar, sortMomentButton);
    }
    // Example: a layout lacking sort_moment_button leaves id at R.id.sort_moment_button, and the
    // message ends with its resource name, of the form package:id/sort_moment_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
