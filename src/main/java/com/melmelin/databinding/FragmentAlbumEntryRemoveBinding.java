/*
 * Wraps the fragment_album_entry_remove layout. inflate builds the view tree and hands its root to
 * bind. bind looks up seven required child views by id and stores them, with the ConstraintLayout
 * root, in final fields. Callers reach the widgets through the public fields and the whole tree
 * through getRoot. An instance is created only after every lookup succeeds, so each field is set
 * once and is never null afterwards.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.melmelin.R;

public final class FragmentAlbumEntryRemoveBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout so getRoot can return the narrower type; bind
   * supplies it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout albumAppbar;

  @NonNull
  public final Toolbar albumToolbar;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView entriesRv;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final MaterialTextView removeLabel;

  @NonNull
  public final MaterialTextView removeMemoryTitle;

  /**
   * Only bind calls this, and only after every argument has passed its null check.
   */
  private FragmentAlbumEntryRemoveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout albumAppbar, @NonNull Toolbar albumToolbar,
      @NonNull ImageView closeButton, @NonNull RecyclerView entriesRv,
      @NonNull ProgressBar loadingProgress, @NonNull MaterialTextView removeLabel,
      @NonNull MaterialTextView removeMemoryTitle) {
    this.rootView = rootView;
    this.albumAppbar = albumAppbar;
    this.albumToolbar = albumToolbar;
    this.closeButton = closeButton;
    this.entriesRv = entriesRv;
    this.loadingProgress = loadingProgress;
    this.removeLabel = removeLabel;
    this.removeMemoryTitle = removeMemoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumEntryRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumEntryRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so false is passed here. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_album_entry_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumEntryRemoveBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order, and the first null breaks out and skips the rest. For example,
    // if close_button is absent, entries_rv and the later ids are never searched, and id still
    // names close_button.
    missingId: {
      id = R.id.album_appbar;
      // findChildViewById searches the descendants of rootView, so a matching id on the root
      // itself does not count.
      AppBarLayout albumAppbar = ViewBindings.findChildViewById(rootView, id);
      if (albumAppbar == null) {
        break missingId;
      }

      id = R.id.album_toolbar;
      Toolbar albumToolbar = ViewBindings.findChildViewById(rootView, id);
      if (albumToolbar == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.entries_rv;
      RecyclerView entriesRv = ViewBindings.findChildViewById(rootView, id);
      if (entriesRv == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.remove_label;
      MaterialTextView removeLabel = ViewBindings.findChildViewById(rootView, id);
      if (removeLabel == null) {
        break missingId;
      }

      id = R.id.remove_memory_title;
      MaterialTextView removeMemoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (removeMemoryTitle == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new FragmentAlbumEntryRemoveBinding((ConstraintLayout) rootView, albumAppbar,
          albumToolbar, closeButton, entriesRv, loadingProgress, removeLabel, removeMemoryTitle);
    }
    // getResourceName turns the numeric id into its resource name, which ends in id/close_button
    // in the example above, so the error message names the layout entry instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
