/*
 * Binds the item_contact layout to its ConstraintLayout root and three children: a Guideline, an
 * AppCompatButton and a TextView. inflate builds the tree from that layout and passes it to bind,
 * which resolves each child by id and fails with an exception naming the first one it cannot find.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline buttonVgl;

  @NonNull
  public final AppCompatButton icInviteBtn;

  @NonNull
  public final TextView icNameTv;

  private ItemContactBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline buttonVgl,
      @NonNull AppCompatButton icInviteBtn, @NonNull TextView icNameTv) {
    this.rootView = rootView;
    this.buttonVgl = buttonVgl;
    this.icInviteBtn = icInviteBtn;
    this.icNameTv = icNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, if given, only shapes the root's
    // layout params before the optional addView.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, button_vgl first, and id keeps the last attempted id so the
    // throw below reports exactly the view that was absent.
    missingId: {
      id = R.id.button_vgl;
      Guideline buttonVgl = ViewBindings.findChildViewById(rootView, id);
      if (buttonVgl == null) {
        break missingId;
      }

      id = R.id.ic_invite_btn;
      AppCompatButton icInviteBtn = ViewBindings.findChildViewById(rootView, id);
      if (icInviteBtn == null) {
        break missingId;
      }

      id = R.id.ic_name_tv;
      TextView icNameTv = ViewBindings.findChildViewById(rootView, id);
      if (icNameTv == null) {
        break missingId;
      }

      // The root is the given view itself, cast; a root that is not a ConstraintLayout throws
      // ClassCastException here, after all three lookups succeed.
      return new ItemContactBinding((ConstraintLayout) rootView, buttonVgl, icInviteBtn, icNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
