/*
 * Binds the item_pick_caregiver layout to its ConstraintLayout root and eleven descendants: two
 * nested ConstraintLayouts, three Guidelines, two ImageViews, three TextViews and a CheckBox.
 * inflate creates the tree from that layout and passes it to bind; bind resolves every child by id
 * in a fixed order and builds the instance only when all eleven are found, so no public field is
 * ever null. Its ids match those of ItemPremiumCaregiverBinding except that this layout has
 * ipc_check_box where that one has ipc_premium_iv.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class ItemPickCaregiverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child container, distinct from the root held in rootView, found by its own id.
   */
  @NonNull
  public final ConstraintLayout ipcAddContainer;

  @NonNull
  public final Guideline ipcAddHorizontalGl;

  @NonNull
  public final ImageView ipcAddIv;

  @NonNull
  public final TextView ipcAddTv;

  @NonNull
  public final ImageView ipcAvatarIv;

  @NonNull
  public final CheckBox ipcCheckBox;

  @NonNull
  public final ConstraintLayout ipcContentContainer;

  @NonNull
  public final TextView ipcEmailTv;

  @NonNull
  public final Guideline ipcHorizontalGl;

  @NonNull
  public final TextView ipcNameTv;

  @NonNull
  public final Guideline ipcVerticalGl;

  /**
   * Takes the views in the same order bind finds them; being private, it is reachable only from
   * bind.
   */
  private ItemPickCaregiverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ipcAddContainer, @NonNull Guideline ipcAddHorizontalGl,
      @NonNull ImageView ipcAddIv, @NonNull TextView ipcAddTv, @NonNull ImageView ipcAvatarIv,
      @NonNull CheckBox ipcCheckBox, @NonNull ConstraintLayout ipcContentContainer,
      @NonNull TextView ipcEmailTv, @NonNull Guideline ipcHorizontalGl,
      @NonNull TextView ipcNameTv, @NonNull Guideline ipcVerticalGl) {
    this.rootView = rootView;
    this.ipcAddContainer = ipcAddContainer;
    this.ipcAddHorizontalGl = ipcAddHorizontalGl;
    this.ipcAddIv = ipcAddIv;
    this.ipcAddTv = ipcAddTv;
    this.ipcAvatarIv = ipcAvatarIv;
    this.ipcCheckBox = ipcCheckBox;
    this.ipcContentContainer = ipcContentContainer;
    this.ipcEmailTv = ipcEmailTv;
    this.ipcHorizontalGl = ipcHorizontalGl;
    this.ipcNameTv = ipcNameTv;
    this.ipcVerticalGl = ipcVerticalGl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickCaregiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickCaregiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params here; attaching happens below through addView, so
    // passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_pick_caregiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickCaregiverBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; since it is set before each find, a break leaves it
    // on the view that failed.
    int id;
    missingId: {
      id = R.id.ipc_add_container;
      // findChildViewById searches below the root, so the nested containers and guidelines are
      // found wherever they sit in the tree, but not if the id is only on the root.
      ConstraintLayout ipcAddContainer = ViewBindings.findChildViewById(rootView, id);
      if (ipcAddContainer == null) {
        break missingId;
      }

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

      id = R.id.ipc_avatar_iv;
      ImageView ipcAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (ipcAvatarIv == null) {
        break missingId;
      }

      // Example: a layout lacking ipc_check_box passes the five lookups above, breaks here with id
      // set to R.id.ipc_check_box, and the later five ids are never checked.
      id = R.id.ipc_check_box;
      CheckBox ipcCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ipcCheckBox == null) {
        break missingId;
      }

      id = R.id.ipc_content_container;
      ConstraintLayout ipcContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (ipcContentContainer == null) {
        break missingId;
      }

      id = R.id.ipc_email_tv;
      TextView ipcEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (ipcEmailTv == null) {
        break missingId;
      }

      id = R.id.ipc_horizontal_gl;
      Guideline ipcHorizontalGl = ViewBindings.findChildViewById(rootView, id);
      if (ipcHorizontalGl == null) {
        break missingId;
      }

      id = R.id.ipc_name_tv;
      TextView ipcNameTv = ViewBindings.findChildViewById(rootView, id);
      if (ipcNameTv == null) {
        break missingId;
      }

      id = R.id.ipc_vertical_gl;
      Guideline ipcVerticalGl = ViewBindings.findChildViewById(rootView, id);
      if (ipcVerticalGl == null) {
        break missingId;
      }

      // Cast of the root, not a lookup; it throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new ItemPickCaregiverBinding((ConstraintLayout) rootView, ipcAddContainer,
          ipcAddHorizontalGl, ipcAddIv, ipcAddTv, ipcAvatarIv, ipcCheckBox, ipcContentContainer,
          ipcEmailTv, ipcHorizontalGl, ipcNameTv, ipcVerticalGl);
    }
    // getResourceName gives the full name, of the form package:id/entry, appended to the message
    // of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
