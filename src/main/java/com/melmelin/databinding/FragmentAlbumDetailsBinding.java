/*
 * Gives typed access to the twelve required views of the fragment_album_details layout through
 * public final fields. inflate builds the tree from that layout and hands its root to bind; bind
 * can also wrap a tree inflated elsewhere. bind walks the ids one by one, and the first absent
 * view ends the walk with a NullPointerException naming it. A caller therefore either gets every
 * field filled or no instance at all.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.melmelin.R;

public final class FragmentAlbumDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addIv;

  @NonNull
  public final MaterialButton addMemoriesButton;

  @NonNull
  public final MaterialTextView albumDescriptionTv;

  @NonNull
  public final MaterialTextView albumDescriptionTvLong;

  /**
   * A ConstraintLayout found among the root's descendants, not the root itself.
   */
  @NonNull
  public final ConstraintLayout albumHeaderContainer;

  @NonNull
  public final ImageView albumPlayIv;

  @NonNull
  public final MaterialTextView albumTitleTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RecyclerView entriesRv;

  /**
   * Typed as plain View, so any view class with the footer id satisfies the lookup.
   */
  @NonNull
  public final View footer;

  @NonNull
  public final ImageView headerBg;

  @NonNull
  public final ImageView menuBtnIv;

  /**
   * Private and called only from bind, after all twelve lookups have returned non-null views.
   */
  private FragmentAlbumDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addIv, @NonNull MaterialButton addMemoriesButton,
      @NonNull MaterialTextView albumDescriptionTv, @NonNull MaterialTextView albumDescriptionTvLong,
      @NonNull ConstraintLayout albumHeaderContainer, @NonNull ImageView albumPlayIv,
      @NonNull MaterialTextView albumTitleTv, @NonNull ImageView backIv,
      @NonNull RecyclerView entriesRv, @NonNull View footer, @NonNull ImageView headerBg,
      @NonNull ImageView menuBtnIv) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.addMemoriesButton = addMemoriesButton;
    this.albumDescriptionTv = albumDescriptionTv;
    this.albumDescriptionTvLong = albumDescriptionTvLong;
    this.albumHeaderContainer = albumHeaderContainer;
    this.albumPlayIv = albumPlayIv;
    this.albumTitleTv = albumTitleTv;
    this.backIv = backIv;
    this.entriesRv = entriesRv;
    this.footer = footer;
    this.headerBg = headerBg;
    this.menuBtnIv = menuBtnIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, comes back and can be bound; a
    // non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_album_details, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_iv;
      // A view that has this id but is not an ImageView fails with ClassCastException here, not
      // with the missing-view message.
      ImageView addIv = ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.add_memories_button;
      MaterialButton addMemoriesButton = ViewBindings.findChildViewById(rootView, id);
      if (addMemoriesButton == null) {
        break missingId;
      }

      id = R.id.album_description_tv;
      MaterialTextView albumDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (albumDescriptionTv == null) {
        break missingId;
      }

      id = R.id.album_description_tv_long;
      MaterialTextView albumDescriptionTvLong = ViewBindings.findChildViewById(rootView, id);
      if (albumDescriptionTvLong == null) {
        break missingId;
      }

      id = R.id.album_header_container;
      ConstraintLayout albumHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (albumHeaderContainer == null) {
        break missingId;
      }

      id = R.id.album_play_iv;
      ImageView albumPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (albumPlayIv == null) {
        break missingId;
      }

      id = R.id.album_title_tv;
      MaterialTextView albumTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (albumTitleTv == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.entries_rv;
      // entries_rv is looked up only under this rootView, so other layouts that reuse the id, such
      // as fragment_album_entry_pick, do not clash with it.
      RecyclerView entriesRv = ViewBindings.findChildViewById(rootView, id);
      if (entriesRv == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header_bg;
      ImageView headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.menu_btn_iv;
      ImageView menuBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new FragmentAlbumDetailsBinding((ConstraintLayout) rootView, addIv, addMemoriesButton,
          albumDescriptionTv, albumDescriptionTvLong, albumHeaderContainer, albumPlayIv,
          albumTitleTv, backIv, entriesRv, footer, headerBg, menuBtnIv);
    }
    // Reached only after a break, with id set to the failed lookup: if add_iv is present but
    // add_memories_button is missing, the message names add_memories_button by its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
