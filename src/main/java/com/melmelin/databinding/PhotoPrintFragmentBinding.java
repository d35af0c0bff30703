/*
 * Holds the ten views of the photo_print_fragment layout, including a LinearLayout, image and text
 * views and a platform Toolbar, in public final fields beside the ConstraintLayout root. inflate
 * builds the tree from the layout resource and passes it to bind, which finds each child by id in
 * turn and only then calls the private constructor. A child missing from the tree stops binding
 * with an exception naming its id, so no instance is built with a view absent.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class PhotoPrintFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout computerIcons;

  @NonNull
  public final ImageView desktopIcon;

  @NonNull
  public final ImageView laptopIcon;

  @NonNull
  public final ImageView photoBooksBg;

  @NonNull
  public final TextView photoBooksDetails;

  @NonNull
  public final ImageView photoBooksImage;

  @NonNull
  public final TextView photoBooksSubtitle;

  @NonNull
  public final TextView photoBooksTitle;

  @NonNull
  public final TextView photoBooksUrl;

  /**
   * This is android.widget.Toolbar, not the AndroidX one, so the view with this id must be of that
   * class for the assignment from findChildViewById to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  private PhotoPrintFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout computerIcons, @NonNull ImageView desktopIcon,
      @NonNull ImageView laptopIcon, @NonNull ImageView photoBooksBg,
      @NonNull TextView photoBooksDetails, @NonNull ImageView photoBooksImage,
      @NonNull TextView photoBooksSubtitle, @NonNull TextView photoBooksTitle,
      @NonNull TextView photoBooksUrl, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.computerIcons = computerIcons;
    this.desktopIcon = desktopIcon;
    this.laptopIcon = laptopIcon;
    this.photoBooksBg = photoBooksBg;
    this.photoBooksDetails = photoBooksDetails;
    this.photoBooksImage = photoBooksImage;
    this.photoBooksSubtitle = photoBooksSubtitle;
    this.photoBooksTitle = photoBooksTitle;
    this.photoBooksUrl = photoBooksUrl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoPrintFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is returned unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoPrintFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns this layout's root rather than parent; attaching,
    // if asked for, follows.
    View root = inflater.inflate(R.layout.photo_print_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since this line runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoPrintFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Ten lookups run in field order; a null from any one breaks out with id set to that view,
    // skipping the rest. For instance, if only photo_books_url is missing, the first eight succeed
    // and id is R.id.photo_books_url when the block ends.
    missingId: {
      id = R.id.computer_icons;
      LinearLayout computerIcons = ViewBindings.findChildViewById(rootView, id);
      if (computerIcons == null) {
        break missingId;
      }

      id = R.id.desktop_icon;
      ImageView desktopIcon = ViewBindings.findChildViewById(rootView, id);
      if (desktopIcon == null) {
        break missingId;
      }

      id = R.id.laptop_icon;
      ImageView laptopIcon = ViewBindings.findChildViewById(rootView, id);
      if (laptopIcon == null) {
        break missingId;
      }

      id = R.id.photo_books_bg;
      ImageView photoBooksBg = ViewBindings.findChildViewById(rootView, id);
      if (photoBooksBg == null) {
        break missingId;
      }

      id = R.id.photo_books_details;
      TextView photoBooksDetails = ViewBindings.findChildViewById(rootView, id);
      if (photoBooksDetails == null) {
        break missingId;
      }

      id = R.id.photo_books_image;
      ImageView photoBooksImage = ViewBindings.findChildViewById(rootView, id);
      if (photoBooksImage == null) {
        break missingId;
      }

      id = R.id.photo_books_subtitle;
      TextView photoBooksSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (photoBooksSubtitle == null) {
        break missingId;
      }

      id = R.id.photo_books_title;
      TextView photoBooksTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoBooksTitle == null) {
        break missingId;
      }

      id = R.id.photo_books_url;
      TextView photoBooksUrl = ViewBindings.findChildViewById(rootView, id);
      if (photoBooksUrl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findChildViewById returns null when no view under rootView has this id, which is what
      // triggers the break below.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast requires the root to be a
      // ConstraintLayout.
      return new PhotoPrintFragmentBinding((ConstraintLayout) rootView, computerIcons, desktopIcon,
          laptopIcon, photoBooksBg, photoBooksDetails, photoBooksImage, photoBooksSubtitle,
          photoBooksTitle, photoBooksUrl, toolbar);
    }
    // Runs only after a break, turning id into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
