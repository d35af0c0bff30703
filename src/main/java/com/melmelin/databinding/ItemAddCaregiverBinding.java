/*
 * Binds the item_add_caregiver layout to typed fields for a guideline, an image and a text view;
 * its root ConstraintLayout doubles as the container field. Either inflate overload builds the
 * tree and passes its root to bind, which throws naming the first of three ids it cannot find.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class ItemAddCaregiverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root itself rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout ipcAddContainer;

  /**
   * Stored like the other children; bind succeeds only if a Guideline with this id is present.
   */
  @NonNull
  public final Guideline ipcAddHorizontalGl;

  @NonNull
  public final ImageView ipcAddIv;

  @NonNull
  public final TextView ipcAddTv;

  private ItemAddCaregiverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ipcAddContainer, @NonNull Guideline ipcAddHorizontalGl,
      @NonNull ImageView ipcAddIv, @NonNull TextView ipcAddTv) {
    this.rootView = rootView;
    this.ipcAddContainer = ipcAddContainer;
    this.ipcAddHorizontalGl = ipcAddHorizontalGl;
    this.ipcAddIv = ipcAddIv;
    this.ipcAddTv = ipcAddTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddCaregiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCaregiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_caregiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddCaregiverBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The root cast comes first, before any id is assigned, so a root of the wrong class throws
      // ClassCastException before any lookup runs. Every break still comes after an id assignment,
      // so the error path always has an id to name.
      ConstraintLayout ipcAddContainer = (ConstraintLayout) rootView;

      id = R.id.ipc_add_horizontal_gl;
      Guideline ipcAddHorizontalGl = ViewBindings.findChildViewById(rootView, id);
      if (ipcAddHorizontalGl == null) {
        break missingId;
      }

      id = R.id.ipc_add_iv;
      ImageView ipcAddIv = ViewBindings.findChildViewById(rootView, id);
      if (ipcAddIv == null) {
        break missingId;
      }

      id = R.id.ipc_add_tv;
      TextView ipcAddTv = ViewBindings.findChildViewById(rootView, id);
      if (ipcAddTv == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as ipcAddContainer.
      return new ItemAddCaregiverBinding((ConstraintLayout) rootView, ipcAddContainer,
          ipcAddHorizontalGl, ipcAddIv, ipcAddTv);
    }
    // With three lookups, this can only name ipc_add_horizontal_gl, ipc_add_iv or ipc_add_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
