/*
 * Gives typed access to the seven required views of the fragment_album_entry_pick layout. inflate
 * produces the view tree, optionally adds it to a parent, and passes the root to bind, which
 * resolves every id before calling the private constructor. A missing view stops bind at the first
 * gap with a NullPointerException that names the id, so no partially filled instance is ever
 * returned.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melmelin.R;

public final class FragmentAlbumEntryPickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addMemoryTitle;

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
  public final ImageView submitBtn;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private FragmentAlbumEntryPickBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addMemoryTitle, @NonNull AppBarLayout albumAppbar,
      @NonNull Toolbar albumToolbar, @NonNull ImageView closeButton, @NonNull RecyclerView entriesRv,
      @NonNull ProgressBar loadingProgress, @NonNull ImageView submitBtn) {
    this.rootView = rootView;
    this.addMemoryTitle = addMemoryTitle;
    this.albumAppbar = albumAppbar;
    this.albumToolbar = albumToolbar;
    this.closeButton = closeButton;
    this.entriesRv = entriesRv;
    this.loadingProgress = loadingProgress;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumEntryPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumEntryPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root, not parent, so bind receives the
    // layout's top view; a given parent contributes only layout params.
    View root = inflater.inflate(R.layout.fragment_album_entry_pick, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumEntryPickBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_memory_title;
      // findChildViewById searches only rootView's descendants, and the found view's class must
      // match the declared type or the assignment throws ClassCastException.
      TextView addMemoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (addMemoryTitle == null) {
        break missingId;
      }

      id = R.id.album_appbar;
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

      id = R.id.submit_btn;
      ImageView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new FragmentAlbumEntryPickBinding((ConstraintLayout) rootView, addMemoryTitle,
          albumAppbar, albumToolbar, closeButton, entriesRv, loadingProgress, submitBtn);
    }
    // id holds whichever lookup broke out; for example, with close_button absent, the entries_rv,
    // loadingProgress and submit_btn lookups never run and the message names close_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
