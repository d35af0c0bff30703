/*
 * Binds the item_album_entry layout to typed references to six of its child views plus its
 * ConstraintLayout root. Both inflate overloads create the view tree and pass it to bind, which
 * can also be called directly on a root that is already inflated. bind looks up each child by id
 * and only then builds the immutable instance, so every public field is non-null once a binding
 * exists; a missing child makes bind throw instead.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class ItemAlbumEntryBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView albumItemImage;

  @NonNull
  public final ProgressBar albumItemPb;

  @NonNull
  public final TextView albumItemText;

  @NonNull
  public final ImageView albumQuoteIcon;

  @NonNull
  public final View smartFadedBlackLine;

  @NonNull
  public final TextView smartText;

  private ItemAlbumEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView albumItemImage, @NonNull ProgressBar albumItemPb,
      @NonNull TextView albumItemText, @NonNull ImageView albumQuoteIcon,
      @NonNull View smartFadedBlackLine, @NonNull TextView smartText) {
    this.rootView = rootView;
    this.albumItemImage = albumItemImage;
    this.albumItemPb = albumItemPb;
    this.albumItemText = albumItemText;
    this.albumQuoteIcon = albumQuoteIcon;
    this.smartFadedBlackLine = smartFadedBlackLine;
    this.smartText = smartText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params, and the view is
    // added below when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_album_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumEntryBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it still names the view that was not found.
    int id;
    // A break skips the return and reaches the throw; lookups stop at the first absent view, so if
    // album_item_pb and smart_text are both missing only album_item_pb is reported.
    missingId: {
      id = R.id.album_item_image;
      ImageView albumItemImage = ViewBindings.findChildViewById(rootView, id);
      if (albumItemImage == null) {
        break missingId;
      }

      id = R.id.album_item_pb;
      ProgressBar albumItemPb = ViewBindings.findChildViewById(rootView, id);
      if (albumItemPb == null) {
        break missingId;
      }

      id = R.id.album_item_text;
      TextView albumItemText = ViewBindings.findChildViewById(rootView, id);
      if (albumItemText == null) {
        break missingId;
      }

      id = R.id.album_quote_icon;
      ImageView albumQuoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (albumQuoteIcon == null) {
        break missingId;
      }

      id = R.id.smart_faded_black_line;
      View smartFadedBlackLine = ViewBindings.findChildViewById(rootView, id);
      if (smartFadedBlackLine == null) {
        break missingId;
      }

      id = R.id.smart_text;
      TextView smartText = ViewBindings.findChildViewById(rootView, id);
      if (smartText == null) {
        break missingId;
      }

      return new ItemAlbumEntryBinding((ConstraintLayout) rootView, albumItemImage, albumItemPb,
          albumItemText, albumQuoteIcon, smartFadedBlackLine, smartText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
