/*
 * Binds the share_your_subscription_layout, whose ConstraintLayout root contains an image, an
 * AppCompatButton and a text view. inflate creates the tree and hands it to bind, which resolves
 * the three children by id in order and keeps them in final fields; the first one not found aborts
 * binding with an exception naming it.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class ShareYourSubscriptionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView beanImage;

  /**
   * Typed as AppCompatButton, so the view with this id must be one, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton sysShareSubBtn;

  @NonNull
  public final TextView sysShareTv;

  private ShareYourSubscriptionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView beanImage, @NonNull AppCompatButton sysShareSubBtn,
      @NonNull TextView sysShareTv) {
    this.rootView = rootView;
    this.beanImage = beanImage;
    this.sysShareSubBtn = sysShareSubBtn;
    this.sysShareTv = sysShareTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareYourSubscriptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back unattached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareYourSubscriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root, not parent; parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.share_your_subscription_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareYourSubscriptionLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If bean_image is found but sys_share_sub_btn is not, the break leaves id at
    // R.id.sys_share_sub_btn and sys_share_tv is never looked up.
    missingId: {
      id = R.id.bean_image;
      ImageView beanImage = ViewBindings.findChildViewById(rootView, id);
      if (beanImage == null) {
        break missingId;
      }

      id = R.id.sys_share_sub_btn;
      AppCompatButton sysShareSubBtn = ViewBindings.findChildViewById(rootView, id);
      if (sysShareSubBtn == null) {
        break missingId;
      }

      id = R.id.sys_share_tv;
      TextView sysShareTv = ViewBindings.findChildViewById(rootView, id);
      if (sysShareTv == null) {
        break missingId;
      }

      return new ShareYourSubscriptionLayoutBinding((ConstraintLayout) rootView, beanImage,
          sysShareSubBtn, sysShareTv);
    }
    // getResourceName turns the last id tried into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
