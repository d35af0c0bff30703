/*
 * Gives typed access to the eight required views of the fragment_add_new_album layout, held in
 * public final fields set once by the private constructor. inflate builds the view tree,
 * optionally adds it to a parent, and passes its root to bind; bind may also be called on a tree
 * inflated elsewhere. bind resolves every view by id in declaration order and either returns a
 * complete instance or throws, so a returned binding never holds a null field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmelin.R;

public final class FragmentAddNewAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline addAlbumHgl;

  @NonNull
  public final ProgressBar addAlbumPb;

  @NonNull
  public final TextInputEditText albumDescriptionTie;

  @NonNull
  public final TextInputLayout albumDescriptionTil;

  @NonNull
  public final TextInputEditText albumNameTie;

  @NonNull
  public final TextInputLayout albumNameTil;

  @NonNull
  public final Toolbar newAlbumToolbar;

  @NonNull
  public final ImageView nextButton;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument it receives has
   * already passed a null check.
   */
  private FragmentAddNewAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline addAlbumHgl, @NonNull ProgressBar addAlbumPb,
      @NonNull TextInputEditText albumDescriptionTie,
      @NonNull TextInputLayout albumDescriptionTil, @NonNull TextInputEditText albumNameTie,
      @NonNull TextInputLayout albumNameTil, @NonNull Toolbar newAlbumToolbar,
      @NonNull ImageView nextButton) {
    this.rootView = rootView;
    this.addAlbumHgl = addAlbumHgl;
    this.addAlbumPb = addAlbumPb;
    this.albumDescriptionTie = albumDescriptionTie;
    this.albumDescriptionTil = albumDescriptionTil;
    this.albumNameTie = albumNameTie;
    this.albumNameTil = albumNameTil;
    this.newAlbumToolbar = newAlbumToolbar;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNewAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not derived from any container and
    // the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build fitting layout
    // params yet still return the new root, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_add_new_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNewAlbumBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_album_hgl;
      // A view with this id but of another class would fail with ClassCastException at this
      // assignment, not with the missing-view message.
      Guideline addAlbumHgl = ViewBindings.findChildViewById(rootView, id);
      if (addAlbumHgl == null) {
        break missingId;
      }

      id = R.id.add_album_pb;
      ProgressBar addAlbumPb = ViewBindings.findChildViewById(rootView, id);
      if (addAlbumPb == null) {
        break missingId;
      }

      id = R.id.album_description_tie;
      TextInputEditText albumDescriptionTie = ViewBindings.findChildViewById(rootView, id);
      if (albumDescriptionTie == null) {
        break missingId;
      }

      id = R.id.album_description_til;
      TextInputLayout albumDescriptionTil = ViewBindings.findChildViewById(rootView, id);
      if (albumDescriptionTil == null) {
        break missingId;
      }

      id = R.id.album_name_tie;
      TextInputEditText albumNameTie = ViewBindings.findChildViewById(rootView, id);
      if (albumNameTie == null) {
        break missingId;
      }

      id = R.id.album_name_til;
      TextInputLayout albumNameTil = ViewBindings.findChildViewById(rootView, id);
      if (albumNameTil == null) {
        break missingId;
      }

      id = R.id.new_album_toolbar;
      Toolbar newAlbumToolbar = ViewBindings.findChildViewById(rootView, id);
      if (newAlbumToolbar == null) {
        break missingId;
      }

      id = R.id.next_button;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentAddNewAlbumBinding((ConstraintLayout) rootView, addAlbumHgl, addAlbumPb,
          albumDescriptionTie, albumDescriptionTil, albumNameTie, albumNameTil, newAlbumToolbar,
          nextButton);
    }
    // Reached only through a break, with id holding the first failed lookup; if album_name_tie is
    // missing, the message ends with its full resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
