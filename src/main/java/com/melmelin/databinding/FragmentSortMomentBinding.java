/*
 * Binds the moment-sorting screen, a CoordinatorLayout root with an app bar, toolbar, title, list,
 * progress bar and two image views. The inflate overloads inflate the layout without attaching it,
 * optionally add it to the given parent, and pass the root to bind. bind checks seven child IDs in
 * a fixed order, returning a binding with all fields set or throwing a NullPointerException that
 * names the first absent ID. Fields are public and final, set once by the private constructor.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melmelin.R;

public final class FragmentSortMomentBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type is fixed by the cast in bind, not checked by a lookup.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The app bar and the toolbar are bound independently by their own IDs; neither field is derived
   * from the other.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * Close and confirm are both AppCompatImageView and are told apart only by their IDs,
   * sort_moment_close and sort_moment_confirm.
   */
  @NonNull
  public final AppCompatImageView sortMomentClose;

  @NonNull
  public final AppCompatImageView sortMomentConfirm;

  @NonNull
  public final RecyclerView sortMomentRv;

  @NonNull
  public final TextView sortMomentTitle;

  @NonNull
  public final Toolbar sortMomentToolbar;

  private FragmentSortMomentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ProgressBar loadingProgress,
      @NonNull AppCompatImageView sortMomentClose, @NonNull AppCompatImageView sortMomentConfirm,
      @NonNull RecyclerView sortMomentRv, @NonNull TextView sortMomentTitle,
      @NonNull Toolbar sortMomentToolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.loadingProgress = loadingProgress;
    this.sortMomentClose = sortMomentClose;
    this.sortMomentConfirm = sortMomentConfirm;
    this.sortMomentRv = sortMomentRv;
    this.sortMomentTitle = sortMomentTitle;
    this.sortMomentToolbar = sortMomentToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSortMomentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSortMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below, not by the inflater, so the value passed to
    // bind is always the layout root; a true flag with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.fragment_sort_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSortMomentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // Checks app_bar, loading_progress, sort_moment_close, sort_moment_confirm, sort_moment_rv,
    // sort_moment_title and sort_moment_toolbar in that order; for example, with both the title
    // and toolbar absent, the error names sort_moment_title.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.sort_moment_close;
      AppCompatImageView sortMomentClose = ViewBindings.findChildViewById(rootView, id);
      if (sortMomentClose == null) {
        break missingId;
      }

      id = R.id.sort_moment_confirm;
      AppCompatImageView sortMomentConfirm = ViewBindings.findChildViewById(rootView, id);
      if (sortMomentConfirm == null) {
        break missingId;
      }

      id = R.id.sort_moment_rv;
      RecyclerView sortMomentRv = ViewBindings.findChildViewById(rootView, id);
      if (sortMomentRv == null) {
        break missingId;
      }

      id = R.id.sort_moment_title;
      TextView sortMomentTitle = ViewBindings.findChildViewById(rootView, id);
      if (sortMomentTitle == null) {
        break missingId;
      }

      id = R.id.sort_moment_toolbar;
      Toolbar sortMomentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sortMomentToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new FragmentSortMomentBinding((CoordinatorLayout) rootView, appBar, loadingProgress,
          sortMomentClose, sortMomentConfirm, sortMomentRv, sortMomentTitle, sortMomentToolbar);
    }
    // Converts the failed ID to its full resource name so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
