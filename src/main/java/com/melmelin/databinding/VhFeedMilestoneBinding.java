/*
 * Binds the vh_feed_milestone layout to typed fields under a ConstraintLayout root: a banner text,
 * a card menu image, an inner container, a message text, a guideline and an update button. Callers
 * either inflate the layout, which hands the new root to bind, or pass a root they already have
 * straight to bind. bind looks up each required child by id and builds the instance only when
 * every one is found, so a constructed binding never holds a null view.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmelin.R;

public final class VhFeedMilestoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView feedMilestoneBanner;

  @NonNull
  public final ImageView feedMilestoneCardMenuImg;

  @NonNull
  public final ConstraintLayout feedMilestoneContainer;

  @NonNull
  public final TextView feedMilestoneMsgTv;

  @NonNull
  public final Guideline feedMilestoneVgl;

  @NonNull
  public final Button feedUpdateMilestoneBtn;

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   */
  private VhFeedMilestoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView feedMilestoneBanner, @NonNull ImageView feedMilestoneCardMenuImg,
      @NonNull ConstraintLayout feedMilestoneContainer, @NonNull TextView feedMilestoneMsgTv,
      @NonNull Guideline feedMilestoneVgl, @NonNull Button feedUpdateMilestoneBtn) {
    this.rootView = rootView;
    this.feedMilestoneBanner = feedMilestoneBanner;
    this.feedMilestoneCardMenuImg = feedMilestoneCardMenuImg;
    this.feedMilestoneContainer = feedMilestoneContainer;
    this.feedMilestoneMsgTv = feedMilestoneMsgTv;
    this.feedMilestoneVgl = feedMilestoneVgl;
    this.feedUpdateMilestoneBtn = feedUpdateMilestoneBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhFeedMilestoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhFeedMilestoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToParent false lets the inflater build layout params for
    // the root from parent without adding it. Attaching is done separately below.
    View root = inflater.inflate(R.layout.vh_feed_milestone, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhFeedMilestoneBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before the check, so a break out of this block leaves id
    // holding the first missing view. The checks run in field order and stop at the first failure.
    missingId: {
      id = R.id.feed_milestone_banner;
      TextView feedMilestoneBanner = ViewBindings.findChildViewById(rootView, id);
      if (feedMilestoneBanner == null) {
        break missingId;
      }

      id = R.id.feed_milestone_card_menu_img;
      ImageView feedMilestoneCardMenuImg = ViewBindings.findChildViewById(rootView, id);
      if (feedMilestoneCardMenuImg == null) {
        break missingId;
      }

      id = R.id.feed_milestone_container;
      ConstraintLayout feedMilestoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedMilestoneContainer == null) {
        break missingId;
      }

      id = R.id.feed_milestone_msg_tv;
      TextView feedMilestoneMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (feedMilestoneMsgTv == null) {
        break missingId;
      }

      id = R.id.feed_milestone_vgl;
      Guideline feedMilestoneVgl = ViewBindings.findChildViewById(rootView, id);
      if (feedMilestoneVgl == null) {
        break missingId;
      }

      id = R.id.feed_update_milestone_btn;
      Button feedUpdateMilestoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (feedUpdateMilestoneBtn == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // here instead of the missing-view error.
      return new VhFeedMilestoneBinding((ConstraintLayout) rootView, feedMilestoneBanner,
          feedMilestoneCardMenuImg, feedMilestoneContainer, feedMilestoneMsgTv, feedMilestoneVgl,
          feedUpdateMilestoneBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a
    // missing message text gives a name ending in id/feed_milestone_msg_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
