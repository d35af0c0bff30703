/*
 * Binds the sticker_list_layout, a ConstraintLayout holding one RecyclerView: inflate builds the
 * tree and bind finds the list by id, keeping it and the root in final fields. If the list is
 * absent, bind throws an exception naming its id instead of returning.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class StickerListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView sponsoredStickerList;

  private StickerListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView sponsoredStickerList) {
    this.rootView = rootView;
    this.sponsoredStickerList = sponsoredStickerList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not parent, is returned; attaching happens
    // below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.sticker_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerListLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out with id still R.id.sponsored_sticker_list, which the exception
    // below names.
    missingId: {
      id = R.id.sponsored_sticker_list;
      RecyclerView sponsoredStickerList = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredStickerList == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a ConstraintLayout.
      return new StickerListLayoutBinding((ConstraintLayout) rootView, sponsoredStickerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
