/*
 * Binds the fragment_album_item_option_menu_dialog layout to typed fields. The layout is inflated
 * without being attached, then optionally added to a parent, and its root is passed to bind. bind
 * checks eight required child ids in a fixed order and builds the object only when all are
 * present. A missing id ends in a NullPointerException that names the resource, never in a partly
 * filled object. getRoot hands back the ConstraintLayout for the caller to attach or return as a
 * fragment view.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.melmelin.R;

public final class FragmentAlbumItemOptionMenuDialogBinding implements ViewBinding {
  /**
   * The ConstraintLayout type here is what the unchecked cast in bind must satisfy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView addMemories;

  /**
   * Declared as plain View, so a widget of any type with the bottom_sheet_top_bar id satisfies the
   * lookup.
   */
  @NonNull
  public final View bottomSheetTopBar;

  @NonNull
  public final MaterialTextView deleteAlbum;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final MaterialTextView organize;

  @NonNull
  public final MaterialTextView removeMemories;

  @NonNull
  public final MaterialTextView rename;

  @NonNull
  public final MaterialTextView share;

  /**
   * Private, so bind is the single way to get an instance, and every argument is already known to
   * be non-null.
   */
  private FragmentAlbumItemOptionMenuDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView addMemories, @NonNull View bottomSheetTopBar,
      @NonNull MaterialTextView deleteAlbum, @NonNull ProgressBar loadingPb,
      @NonNull MaterialTextView organize, @NonNull MaterialTextView removeMemories,
      @NonNull MaterialTextView rename, @NonNull MaterialTextView share) {
    this.rootView = rootView;
    this.addMemories = addMemories;
    this.bottomSheetTopBar = bottomSheetTopBar;
    this.deleteAlbum = deleteAlbum;
    this.loadingPb = loadingPb;
    this.organize = organize;
    this.removeMemories = removeMemories;
    this.rename = rename;
    this.share = share;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumItemOptionMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumItemOptionMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the check below, while a non-null parent still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_album_item_option_menu_dialog, parent, false);
    if (attachToParent) {
      // Here parent must be non-null; a null parent with attachToParent true fails at addView.
      parent.addView(root);
    }
    // Attaching happens before bind, but bind reads only the subtree under root, so the order does
    // not change which views are found.
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumItemOptionMenuDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view that was
    // missing. For example, a missing loading_pb leaves organize, remove_memories, rename and
    // share unchecked.
    missingId: {
      id = R.id.add_memories;
      MaterialTextView addMemories = ViewBindings.findChildViewById(rootView, id);
      if (addMemories == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_top_bar;
      View bottomSheetTopBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTopBar == null) {
        break missingId;
      }

      id = R.id.delete_album;
      MaterialTextView deleteAlbum = ViewBindings.findChildViewById(rootView, id);
      if (deleteAlbum == null) {
        break missingId;
      }

      id = R.id.loading_pb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.organize;
      MaterialTextView organize = ViewBindings.findChildViewById(rootView, id);
      if (organize == null) {
        break missingId;
      }

      id = R.id.remove_memories;
      MaterialTextView removeMemories = ViewBindings.findChildViewById(rootView, id);
      if (removeMemories == null) {
        break missingId;
      }

      id = R.id.rename;
      MaterialTextView rename = ViewBindings.findChildViewById(rootView, id);
      if (rename == null) {
        break missingId;
      }

      id = R.id.share;
      MaterialTextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views.
      return new FragmentAlbumItemOptionMenuDialogBinding((ConstraintLayout) rootView, addMemories,
          bottomSheetTopBar, deleteAlbum, loadingPb, organize, removeMemories, rename, share);
    }
    // The resource name of the missing id makes the message readable, for example one ending in
    // id/share when only share is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
