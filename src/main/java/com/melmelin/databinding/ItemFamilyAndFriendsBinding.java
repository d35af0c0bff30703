/*
 * Binds the item_family_and_friends layout to its ConstraintLayout root and five children: two
 * ImageViews, two TextViews and midLineGl, which is held only as a plain View. inflate creates the
 * tree and hands it to bind; bind checks the five ids in a fixed order and either returns a
 * binding whose fields are all non-null or throws naming the first missing id.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class ItemFamilyAndFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fafArrowIv;

  @NonNull
  public final TextView fafNameTv;

  @NonNull
  public final ImageView fafPhotoIv;

  @NonNull
  public final TextView fafRelationTv;

  /**
   * Declared as plain View, so callers get only View methods from it without a cast.
   */
  @NonNull
  public final View midLineGl;

  private ItemFamilyAndFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fafArrowIv, @NonNull TextView fafNameTv, @NonNull ImageView fafPhotoIv,
      @NonNull TextView fafRelationTv, @NonNull View midLineGl) {
    this.rootView = rootView;
    this.fafArrowIv = fafArrowIv;
    this.fafNameTv = fafNameTv;
    this.fafPhotoIv = fafPhotoIv;
    this.fafRelationTv = fafRelationTv;
    this.midLineGl = midLineGl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyAndFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, so no layout params are generated for the root and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyAndFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_family_and_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyAndFriendsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.faf_arrow_iv;
      // findChildViewById looks through the root's descendants, so a view with this id on the root
      // itself would not be found.
      ImageView fafArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (fafArrowIv == null) {
        break missingId;
      }

      id = R.id.faf_name_tv;
      TextView fafNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fafNameTv == null) {
        break missingId;
      }

      id = R.id.faf_photo_iv;
      ImageView fafPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (fafPhotoIv == null) {
        break missingId;
      }

      id = R.id.faf_relation_tv;
      TextView fafRelationTv = ViewBindings.findChildViewById(rootView, id);
      if (fafRelationTv == null) {
        break missingId;
      }

      id = R.id.mid_line_gl;
      View midLineGl = ViewBindings.findChildViewById(rootView, id);
      if (midLineGl == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new ItemFamilyAndFriendsBinding((ConstraintLayout) rootView, fafArrowIv, fafNameTv,
          fafPhotoIv, fafRelationTv, midLineGl);
    }
    // For example, if faf_photo_iv is absent, id still holds R.id.faf_photo_iv and the message
    // ends in its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
