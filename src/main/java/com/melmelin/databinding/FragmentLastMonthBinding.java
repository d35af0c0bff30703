/*
 * Gives typed access to the eight required child views of the fragment_last_month layout plus its
 * ConstraintLayout root. Inflation goes through the three-argument inflate, which hands the new
 * tree to bind. bind finds each view by id in a fixed order and either builds the binding or
 * throws, naming the first id it could not find.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melmelin.R;

public final class FragmentLastMonthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lmCalendarContainer;

  @NonNull
  public final AppCompatButton lmCheckBtn;

  @NonNull
  public final TextView lmMonthLabelTv;

  /**
   * lmProgressBar and lmRecycler are only referenced here; showing, hiding and filling them is
   * left to the caller, for instance setting an adapter on lmRecycler before it can show items.
   */
  @NonNull
  public final ProgressBar lmProgressBar;

  @NonNull
  public final RecyclerView lmRecycler;

  @NonNull
  public final TextView lmTagMonthLabelTv;

  /**
   * lmToolbar is the appcompat Toolbar type, not android.widget.Toolbar, so it must go to
   * AppCompatActivity.setSupportActionBar if it is used as an action bar.
   */
  @NonNull
  public final Toolbar lmToolbar;

  @NonNull
  public final AppBarLayout lmToolbarLayout;

  private FragmentLastMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lmCalendarContainer, @NonNull AppCompatButton lmCheckBtn,
      @NonNull TextView lmMonthLabelTv, @NonNull ProgressBar lmProgressBar,
      @NonNull RecyclerView lmRecycler, @NonNull TextView lmTagMonthLabelTv,
      @NonNull Toolbar lmToolbar, @NonNull AppBarLayout lmToolbarLayout) {
    this.rootView = rootView;
    this.lmCalendarContainer = lmCalendarContainer;
    this.lmCheckBtn = lmCheckBtn;
    this.lmMonthLabelTv = lmMonthLabelTv;
    this.lmProgressBar = lmProgressBar;
    this.lmRecycler = lmRecycler;
    this.lmTagMonthLabelTv = lmTagMonthLabelTv;
    this.lmToolbar = lmToolbar;
    this.lmToolbarLayout = lmToolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLastMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLastMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attachment is done separately so that
    // it happens before bind runs.
    View root = inflater.inflate(R.layout.fragment_last_month, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException before
    // any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLastMonthBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The block exits early on the first null lookup; the throw below then names the id recorded
    // just before that lookup.
    missingId: {
      id = R.id.lm_calendar_container;
      ConstraintLayout lmCalendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (lmCalendarContainer == null) {
        break missingId;
      }

      id = R.id.lm_check_btn;
      AppCompatButton lmCheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (lmCheckBtn == null) {
        break missingId;
      }

      id = R.id.lm_month_label_tv;
      TextView lmMonthLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (lmMonthLabelTv == null) {
        break missingId;
      }

      id = R.id.lm_progress_bar;
      ProgressBar lmProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lmProgressBar == null) {
        break missingId;
      }

      id = R.id.lm_recycler;
      RecyclerView lmRecycler = ViewBindings.findChildViewById(rootView, id);
      if (lmRecycler == null) {
        break missingId;
      }

      id = R.id.lm_tag_month_label_tv;
      TextView lmTagMonthLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (lmTagMonthLabelTv == null) {
        break missingId;
      }

      id = R.id.lm_toolbar;
      Toolbar lmToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lmToolbar == null) {
        break missingId;
      }

      id = R.id.lm_toolbar_layout;
      AppBarLayout lmToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (lmToolbarLayout == null) {
        break missingId;
      }

      // The root cast assumes fragment_last_month starts with a ConstraintLayout; another root
      // type would fail here with a ClassCastException.
      return new FragmentLastMonthBinding((ConstraintLayout) rootView, lmCalendarContainer,
          lmCheckBtn, lmMonthLabelTv, lmProgressBar, lmRecycler, lmTagMonthLabelTv, lmToolbar,
          lmToolbarLayout);
    }
    // For a missing progress bar the message ends with id/lm_progress_bar, the resource name of
    // the stored id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
