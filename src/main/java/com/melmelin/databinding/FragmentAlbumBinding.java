/*
 * Gives typed access to the eight required views of the fragment_album layout. inflate creates the
 * view tree and hands its root to bind. bind checks each id in turn and stops at the first one it
 * cannot find, reporting it in a NullPointerException. The album_loader child is kept not as a
 * plain view but as the AlbumProgressLoaderBinding that bind builds from it, and only a fully
 * resolved set of views reaches the private constructor.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class FragmentAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout below the root and distinct from rootView, since the id lookups search only
   * rootView's descendants.
   */
  @NonNull
  public final ConstraintLayout albumContainer;

  /**
   * Nested binding built from the album_loader child rather than the child view.
   */
  @NonNull
  public final AlbumProgressLoaderBinding albumLoader;

  @NonNull
  public final NestedScrollView albumScrollView;

  @NonNull
  public final TextView customAlbumErrorLabel;

  @NonNull
  public final RecyclerView customAlbumRv;

  @NonNull
  public final TextView customAlbumTv;

  @NonNull
  public final RecyclerView smartAlbumRv;

  @NonNull
  public final TextView smartAlbumTv;

  private FragmentAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout albumContainer, @NonNull AlbumProgressLoaderBinding albumLoader,
      @NonNull NestedScrollView albumScrollView, @NonNull TextView customAlbumErrorLabel,
      @NonNull RecyclerView customAlbumRv, @NonNull TextView customAlbumTv,
      @NonNull RecyclerView smartAlbumRv, @NonNull TextView smartAlbumTv) {
    this.rootView = rootView;
    this.albumContainer = albumContainer;
    this.albumLoader = albumLoader;
    this.albumScrollView = albumScrollView;
    this.customAlbumErrorLabel = customAlbumErrorLabel;
    this.customAlbumRv = customAlbumRv;
    this.customAlbumTv = customAlbumTv;
    this.smartAlbumRv = smartAlbumRv;
    this.smartAlbumTv = smartAlbumTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the new root instead of parent, which
    // bind needs; the parent, when given, only shapes layout params.
    View root = inflater.inflate(R.layout.fragment_album, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.album_container;
      ConstraintLayout albumContainer = ViewBindings.findChildViewById(rootView, id);
      // A null result jumps out of the labeled block, skipping the remaining lookups and the
      // return.
      if (albumContainer == null) {
        break missingId;
      }

      id = R.id.album_loader;
      View albumLoader = ViewBindings.findChildViewById(rootView, id);
      if (albumLoader == null) {
        break missingId;
      }
      // Runs before the scroll view lookup, so an exception from this nested bind leaves the
      // method without checking the views after it.
      AlbumProgressLoaderBinding binding_albumLoader = AlbumProgressLoaderBinding.bind(albumLoader);

      id = R.id.album_scroll_view;
      NestedScrollView albumScrollView = ViewBindings.findChildViewById(rootView, id);
      if (albumScrollView == null) {
        break missingId;
      }

      id = R.id.custom_album_error_label;
      TextView customAlbumErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (customAlbumErrorLabel == null) {
        break missingId;
      }

      id = R.id.custom_album_rv;
      RecyclerView customAlbumRv = ViewBindings.findChildViewById(rootView, id);
      if (customAlbumRv == null) {
        break missingId;
      }

      id = R.id.custom_album_tv;
      TextView customAlbumTv = ViewBindings.findChildViewById(rootView, id);
      if (customAlbumTv == null) {
        break missingId;
      }

      id = R.id.smart_album_rv;
      RecyclerView smartAlbumRv = ViewBindings.findChildViewById(rootView, id);
      if (smartAlbumRv == null) {
        break missingId;
      }

      id = R.id.smart_album_tv;
      TextView smartAlbumTv = ViewBindings.findChildViewById(rootView, id);
      if (smartAlbumTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, else ClassCastException.
      return new FragmentAlbumBinding((ConstraintLayout) rootView, albumContainer,
          binding_albumLoader, albumScrollView, customAlbumErrorLabel, customAlbumRv,
          customAlbumTv, smartAlbumRv, smartAlbumTv);
    }
    // id still holds the lookup that broke out, for example smart_album_rv when only that view is
    // absent, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
