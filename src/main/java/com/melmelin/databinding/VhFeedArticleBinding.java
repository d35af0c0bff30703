/*
 * Gives typed access to a feed article card layout that holds several groups of views at once.
 * These are plain card views (image, title, menu icon) and sponsored card views (image, title,
 * action text, sub-container, avatar image, title and subtitle, menu). The layout also has two ad
 * containers, a guideline and a progress bar. bind resolves all seventeen children and returns a
 * binding only if every one exists, so the layout must contain both card groups together. This
 * class doesn't choose which group is shown. Both inflate overloads go through bind, and the first
 * missing ID, in lookup order, names the NullPointerException.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.melmelin.R;

public final class VhFeedArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under ad_container, the same ID VhFeedAdBinding uses for its container; each binding
   * resolves it separately within its own root.
   */
  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final ShapeableImageView feedArticleCardImg;

  @NonNull
  public final ImageView feedArticleCardMenuImg;

  @NonNull
  public final TextView feedArticleCardTitle;

  /**
   * Container for the plain card group; it is required together with the sponsored container, so
   * neither can be left out of the layout.
   */
  @NonNull
  public final ConstraintLayout feedArticleNormalContainer;

  @NonNull
  public final TextView feedArticleSponsoredActionMsg;

  @NonNull
  public final ConstraintLayout feedArticleSponsoredContainer;

  @NonNull
  public final ShapeableImageView feedArticleSponsoredImg;

  @NonNull
  public final MaterialCardView feedArticleSponsoredSubContainer;

  @NonNull
  public final TextView feedArticleSponsoredTitle;

  /**
   * A Guideline is a View, so it is found like any other child and must be present even though it
   * draws nothing.
   */
  @NonNull
  public final Guideline feedArticleVgl;

  @NonNull
  public final ImageView feedSponsoredArticleAvatarImage;

  @NonNull
  public final TextView feedSponsoredArticleAvatarSubtitle;

  @NonNull
  public final TextView feedSponsoredArticleAvatarTitle;

  @NonNull
  public final ImageView feedSponsoredArticleImgMenu;

  /**
   * The progress bar is required like every other view; a layout without image_pb cannot be bound.
   */
  @NonNull
  public final ProgressBar imagePb;

  /**
   * A separate RelativeLayout from adContainer, looked up under sponsored_ad_container; both
   * containers are required.
   */
  @NonNull
  public final RelativeLayout sponsoredAdContainer;

  /**
   * Private and reached only from bind, so each field is non-null once the object exists. The
   * argument order matches the field order and the lookup order in bind.
   */
  private VhFeedArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adContainer, @NonNull ShapeableImageView feedArticleCardImg,
      @NonNull ImageView feedArticleCardMenuImg, @NonNull TextView feedArticleCardTitle,
      @NonNull ConstraintLayout feedArticleNormalContainer,
      @NonNull TextView feedArticleSponsoredActionMsg,
      @NonNull ConstraintLayout feedArticleSponsoredContainer,
      @NonNull ShapeableImageView feedArticleSponsoredImg,
      @NonNull MaterialCardView feedArticleSponsoredSubContainer,
      @NonNull TextView feedArticleSponsoredTitle, @NonNull Guideline feedArticleVgl,
      @NonNull ImageView feedSponsoredArticleAvatarImage,
      @NonNull TextView feedSponsoredArticleAvatarSubtitle,
      @NonNull TextView feedSponsoredArticleAvatarTitle,
      @NonNull ImageView feedSponsoredArticleImgMenu, @NonNull ProgressBar imagePb,
      @NonNull RelativeLayout sponsoredAdContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.feedArticleCardImg = feedArticleCardImg;
    this.feedArticleCardMenuImg = feedArticleCardMenuImg;
    this.feedArticleCardTitle = feedArticleCardTitle;
    this.feedArticleNormalContainer = feedArticleNormalContainer;
    this.feedArticleSponsoredActionMsg = feedArticleSponsoredActionMsg;
    this.feedArticleSponsoredContainer = feedArticleSponsoredContainer;
    this.feedArticleSponsoredImg = feedArticleSponsoredImg;
    this.feedArticleSponsoredSubContainer = feedArticleSponsoredSubContainer;
    this.feedArticleSponsoredTitle = feedArticleSponsoredTitle;
    this.feedArticleVgl = feedArticleVgl;
    this.feedSponsoredArticleAvatarImage = feedSponsoredArticleAvatarImage;
    this.feedSponsoredArticleAvatarSubtitle = feedSponsoredArticleAvatarSubtitle;
    this.feedSponsoredArticleAvatarTitle = feedSponsoredArticleAvatarTitle;
    this.feedSponsoredArticleImgMenu = feedSponsoredArticleImgMenu;
    this.imagePb = imagePb;
    this.sponsoredAdContainer = sponsoredAdContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhFeedArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the root's XML layout attributes become LayoutParams only when the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhFeedArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the card root. With true, inflate would return the
    // parent, and bind would then search and cast the parent instead of the card.
    View root = inflater.inflate(R.layout.vh_feed_article, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation; a non-null parent is needed when attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhFeedArticleBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break out of this block leaves id on the first missing
    // view, and the later lookups don't run.
    missingId: {
      id = R.id.ad_container;
      // ViewBindings.findChildViewById searches the root's children and their descendants for the
      // ID. Its generic return is cast to RelativeLayout on assignment, so a view of another class
      // here throws ClassCastException.
      RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.feed_article_card_img;
      ShapeableImageView feedArticleCardImg = ViewBindings.findChildViewById(rootView, id);
      if (feedArticleCardImg == null) {
        break missingId;
      }

      id = R.id.feed_article_card_menu_img;
      ImageView feedArticleCardMenuImg = ViewBindings.findChildViewById(rootView, id);
      if (feedArticleCardMenuImg == null) {
        break missingId;
      }

      id = R.id.feed_article_card_title;
      TextView feedArticleCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedArticleCardTitle == null) {
        break missingId;
      }

      id = R.id.feed_article_normal_container;
      ConstraintLayout feedArticleNormalContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedArticleNormalContainer == null) {
        break missingId;
      }

      id = R.id.feed_article_sponsored_action_msg;
      TextView feedArticleSponsoredActionMsg = ViewBindings.findChildViewById(rootView, id);
      if (feedArticleSponsoredActionMsg == null) {
        break missingId;
      }

      id = R.id.feed_article_sponsored_container;
      ConstraintLayout feedArticleSponsoredContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedArticleSponsoredContainer == null) {
        break missingId;
      }

      id = R.id.feed_article_sponsored_img;
      ShapeableImageView feedArticleSponsoredImg = ViewBindings.findChildViewById(rootView, id);
      if (feedArticleSponsoredImg == null) {
        break missingId;
      }

      id = R.id.feed_article_sponsored_sub_container;
      // Declared as MaterialCardView, so the view under feed_article_sponsored_sub_container must
      // be that class or a subclass, or the assignment throws ClassCastException.
      MaterialCardView feedArticleSponsoredSubContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedArticleSponsoredSubContainer == null) {
        break missingId;
      }

      id = R.id.feed_article_sponsored_title;
      TextView feedArticleSponsoredTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedArticleSponsoredTitle == null) {
        break missingId;
      }

      // Ordering example: with both feed_article_vgl and image_pb absent, the break happens here
      // and the message names only feed_article_vgl.
      id = R.id.feed_article_vgl;
      Guideline feedArticleVgl = ViewBindings.findChildViewById(rootView, id);
      if (feedArticleVgl == null) {
        break missingId;
      }

      id = R.id.feed_sponsored_article_avatar_image;
      ImageView feedSponsoredArticleAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (feedSponsoredArticleAvatarImage == null) {
        break missingId;
      }

      id = R.id.feed_sponsored_article_avatar_subtitle;
      TextView feedSponsoredArticleAvatarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (feedSponsoredArticleAvatarSubtitle == null) {
        break missingId;
      }

      id = R.id.feed_sponsored_article_avatar_title;
      TextView feedSponsoredArticleAvatarTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedSponsoredArticleAvatarTitle == null) {
        break missingId;
      }

      id = R.id.feed_sponsored_article_img_menu;
      ImageView feedSponsoredArticleImgMenu = ViewBindings.findChildViewById(rootView, id);
      if (feedSponsoredArticleImgMenu == null) {
        break missingId;
      }

      id = R.id.image_pb;
      ProgressBar imagePb = ViewBindings.findChildViewById(rootView, id);
      if (imagePb == null) {
        break missingId;
      }

      id = R.id.sponsored_ad_container;
      RelativeLayout sponsoredAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredAdContainer == null) {
        break missingId;
      }

      // The root cast comes last, so a root that isn't a ConstraintLayout is reported as
      // ClassCastException only once all seventeen children are found.
      return new VhFeedArticleBinding((ConstraintLayout) rootView, adContainer, feedArticleCardImg,
          feedArticleCardMenuImg, feedArticleCardTitle, feedArticleNormalContainer,
          feedArticleSponsoredActionMsg, feedArticleSponsoredContainer, feedArticleSponsoredImg,
          feedArticleSponsoredSubContainer, feedArticleSponsoredTitle, feedArticleVgl,
          feedSponsoredArticleAvatarImage, feedSponsoredArticleAvatarSubtitle,
          feedSponsoredArticleAvatarTitle, feedSponsoredArticleImgMenu, imagePb,
          sponsoredAdContainer);
    }
    // Reached only via break. getResourceName yields package:id/entry form, for example ending in
    // id/sponsored_ad_container when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
