/*
 * Binds the gift cards layout, whose root is a CoordinatorLayout, to twelve required children: an
 * AppBarLayout, a Toolbar, two ConstraintLayout containers, two buttons, three text views, an
 * image view, a shapeable image and a guideline. Instances are built only by bind, which both
 * inflate overloads call with the freshly inflated root. bind resolves every child in a fixed
 * order and throws on the first one it cannot find. Successful construction therefore guarantees
 * all twelve fields are non-null.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.melmelin.R;

public final class FragmentGiftCardsBinding implements ViewBinding {
  /**
   * Unlike the other fields, the root is returned through getRoot and is not public, and it is the
   * view passed to bind, not a looked-up child.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView alreadyPremiumImg;

  @NonNull
  public final TextView alreadyPremiumTv;

  @NonNull
  public final TextView applyContactTv;

  @NonNull
  public final ShapeableImageView cardImg;

  @NonNull
  public final TextView cardTitleTv;

  @NonNull
  public final AppBarLayout giftCardsAppBar;

  /**
   * The field is androidx.appcompat.widget.Toolbar. If the layout used a different Toolbar class,
   * the assignment in bind would throw ClassCastException rather than return null.
   */
  @NonNull
  public final Toolbar giftCardsToolbar;

  @NonNull
  public final Guideline hgl;

  /**
   * Both containers are ConstraintLayouts found below the CoordinatorLayout root, so neither of
   * them is the root.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ConstraintLayout premiumContainer;

  @NonNull
  public final AppCompatButton purchaseBtn;

  @NonNull
  public final AppCompatButton redeemBtn;

  /**
   * Parameters arrive in the same order bind finds them. Several share a type, three TextViews,
   * two ConstraintLayouts and two buttons, so a reordering would compile but bind the wrong views.
   */
  private FragmentGiftCardsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView alreadyPremiumImg, @NonNull TextView alreadyPremiumTv,
      @NonNull TextView applyContactTv, @NonNull ShapeableImageView cardImg,
      @NonNull TextView cardTitleTv, @NonNull AppBarLayout giftCardsAppBar,
      @NonNull Toolbar giftCardsToolbar, @NonNull Guideline hgl,
      @NonNull ConstraintLayout mainContainer, @NonNull ConstraintLayout premiumContainer,
      @NonNull AppCompatButton purchaseBtn, @NonNull AppCompatButton redeemBtn) {
    this.rootView = rootView;
    this.alreadyPremiumImg = alreadyPremiumImg;
    this.alreadyPremiumTv = alreadyPremiumTv;
    this.applyContactTv = applyContactTv;
    this.cardImg = cardImg;
    this.cardTitleTv = cardTitleTv;
    this.giftCardsAppBar = giftCardsAppBar;
    this.giftCardsToolbar = giftCardsToolbar;
    this.hgl = hgl;
    this.mainContainer = mainContainer;
    this.premiumContainer = premiumContainer;
    this.purchaseBtn = purchaseBtn;
    this.redeemBtn = redeemBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. With attachToParent true, the root is added afterwards,
    // and a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_gift_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftCardsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    // Twelve lookups run in declaration order, and the first null breaks out with id left at that
    // view's id. For example, if gift_cards_toolbar is missing, five views and the app bar have
    // already been found, the last five are never checked, and the message names
    // gift_cards_toolbar.
    missingId: {
      id = R.id.already_premium_img;
      ImageView alreadyPremiumImg = ViewBindings.findChildViewById(rootView, id);
      if (alreadyPremiumImg == null) {
        break missingId;
      }

      id = R.id.already_premium_tv;
      TextView alreadyPremiumTv = ViewBindings.findChildViewById(rootView, id);
      if (alreadyPremiumTv == null) {
        break missingId;
      }

      id = R.id.apply_contact_tv;
      TextView applyContactTv = ViewBindings.findChildViewById(rootView, id);
      if (applyContactTv == null) {
        break missingId;
      }

      id = R.id.card_img;
      ShapeableImageView cardImg = ViewBindings.findChildViewById(rootView, id);
      if (cardImg == null) {
        break missingId;
      }

      id = R.id.card_title_tv;
      TextView cardTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleTv == null) {
        break missingId;
      }

      id = R.id.gift_cards_app_bar;
      AppBarLayout giftCardsAppBar = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsAppBar == null) {
        break missingId;
      }

      id = R.id.gift_cards_toolbar;
      Toolbar giftCardsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsToolbar == null) {
        break missingId;
      }

      id = R.id.hgl;
      Guideline hgl = ViewBindings.findChildViewById(rootView, id);
      if (hgl == null) {
        break missingId;
      }

      id = R.id.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.premium_container;
      ConstraintLayout premiumContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumContainer == null) {
        break missingId;
      }

      id = R.id.purchase_btn;
      AppCompatButton purchaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBtn == null) {
        break missingId;
      }

      id = R.id.redeem_btn;
      AppCompatButton redeemBtn = ViewBindings.findChildViewById(rootView, id);
      if (redeemBtn == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast to CoordinatorLayout throws
      // ClassCastException if the root is another layout type.
      return new FragmentGiftCardsBinding((CoordinatorLayout) rootView, alreadyPremiumImg,
          alreadyPremiumTv, applyContactTv, cardImg, cardTitleTv, giftCardsAppBar, giftCardsToolbar,
          hgl, mainContainer, premiumContainer, purchaseBtn, redeemBtn);
    }
    // The resource name, not the raw integer id, goes into the message so the missing child can be
    // identified from the exception alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
