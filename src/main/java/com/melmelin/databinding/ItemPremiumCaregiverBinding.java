/*
 * Binds the item_premium_caregiver layout to its ConstraintLayout root and eleven descendants: two
 * nested ConstraintLayouts, three Guidelines, three ImageViews and three TextViews. Either inflate
 * overload builds the tree and passes it to bind, which resolves the children by id in field order
 * and returns an instance only when all are present, throwing with the first missing id otherwise.
 * It checks the same ipc_ ids as ItemPickCaregiverBinding except ipc_premium_iv, which takes the
 * place of ipc_check_box.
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

public final class ItemPremiumCaregiverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final ConstraintLayout ipcContentContainer;

  @NonNull
  public final TextView ipcEmailTv;

  @NonNull
  public final Guideline ipcHorizontalGl;

  @NonNull
  public final TextView ipcNameTv;

  /**
   * Resolved from ipc_premium_iv, the lookup placed between ipc_name_tv and ipc_vertical_gl in
   * bind.
   */
  @NonNull
  public final ImageView ipcPremiumIv;

  @NonNull
  public final Guideline ipcVerticalGl;

  /**
   * Private; only bind creates instances, after each of the eleven lookups has returned a view.
   */
  private ItemPremiumCaregiverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ipcAddContainer, @NonNull Guideline ipcAddHorizontalGl,
      @NonNull ImageView ipcAddIv, @NonNull TextView ipcAddTv, @NonNull ImageView ipcAvatarIv,
      @NonNull ConstraintLayout ipcContentContainer, @NonNull TextView ipcEmailTv,
      @NonNull Guideline ipcHorizontalGl, @NonNull TextView ipcNameTv,
      @NonNull ImageView ipcPremiumIv, @NonNull Guideline ipcVerticalGl) {
    this.rootView = rootView;
    this.ipcAddContainer = ipcAddContainer;
    this.ipcAddHorizontalGl = ipcAddHorizontalGl;
    this.ipcAddIv = ipcAddIv;
    this.ipcAddTv = ipcAddTv;
    this.ipcAvatarIv = ipcAvatarIv;
    this.ipcContentContainer = ipcContentContainer;
    this.ipcEmailTv = ipcEmailTv;
    this.ipcHorizontalGl = ipcHorizontalGl;
    this.ipcNameTv = ipcNameTv;
    this.ipcPremiumIv = ipcPremiumIv;
    this.ipcVerticalGl = ipcVerticalGl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremiumCaregiverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no parent-derived layout params and stays detached
    // until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremiumCaregiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater; a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_premium_caregiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremiumCaregiverBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor call; the order of the
    // blocks decides which id is reported when several views are missing.
    missingId: {
      id = R.id.ipc_add_container;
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

      // Example: if ipc_premium_iv is absent, the nine earlier lookups succeed, id becomes
      // R.id.ipc_premium_iv, and ipc_vertical_gl is never looked up.
      id = R.id.ipc_premium_iv;
      ImageView ipcPremiumIv = ViewBindings.findChildViewById(rootView, id);
      if (ipcPremiumIv == null) {
        break missingId;
      }

      id = R.id.ipc_vertical_gl;
      Guideline ipcVerticalGl = ViewBindings.findChildViewById(rootView, id);
      if (ipcVerticalGl == null) {
        break missingId;
      }

      // The root is passed by cast, since findChildViewById searches only below it; a root of
      // another type throws ClassCastException.
      return new ItemPremiumCaregiverBinding((ConstraintLayout) rootView, ipcAddContainer,
          ipcAddHorizontalGl, ipcAddIv, ipcAddTv, ipcAvatarIv, ipcContentContainer, ipcEmailTv,
          ipcHorizontalGl, ipcNameTv, ipcPremiumIv, ipcVerticalGl);
    }
    // Turns the stored int id into its full resource name, like package:id/ipc_premium_iv, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
