/*
 * Gives typed access to the eight views of the fragment_redeem_gift layout. inflate creates the
 * tree and passes it to bind. bind finds the app bar, toolbar, code input and its layout,
 * guideline, container, progress bar and button by id, in that order. It stops at the first one
 * missing with a NullPointerException naming it. The root is cast to CoordinatorLayout and reached
 * through getRoot, while the children are exposed as final fields.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmelin.R;

/**
 * Only bind can build an instance, so every field it sets has already passed a null check.
 */
public final class FragmentRedeemGiftBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout giftCardsAppBar;

  @NonNull
  public final Toolbar giftCardsToolbar;

  @NonNull
  public final TextInputEditText giftCodeEt;

  @NonNull
  public final TextInputLayout giftCodeTil;

  /**
   * The Guideline is held like any other child, so it must still be present in the layout or bind
   * fails.
   */
  @NonNull
  public final Guideline horizontalGl;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton redeemBtn;

  private FragmentRedeemGiftBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout giftCardsAppBar, @NonNull Toolbar giftCardsToolbar,
      @NonNull TextInputEditText giftCodeEt, @NonNull TextInputLayout giftCodeTil,
      @NonNull Guideline horizontalGl, @NonNull ConstraintLayout mainContainer,
      @NonNull ProgressBar progressBar, @NonNull AppCompatButton redeemBtn) {
    this.rootView = rootView;
    this.giftCardsAppBar = giftCardsAppBar;
    this.giftCardsToolbar = giftCardsToolbar;
    this.giftCodeEt = giftCodeEt;
    this.giftCodeTil = giftCodeTil;
    this.horizontalGl = horizontalGl;
    this.mainContainer = mainContainer;
    this.progressBar = progressBar;
    this.redeemBtn = redeemBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedeemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedeemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflated root is what comes back, then attaches by hand
    // when asked. attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_redeem_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedeemGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any failed lookup the block is left with id still set to the id just searched, and that
    // is the id the error message reports.
    missingId: {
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

      id = R.id.gift_code_et;
      TextInputEditText giftCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (giftCodeEt == null) {
        break missingId;
      }

      id = R.id.gift_code_til;
      TextInputLayout giftCodeTil = ViewBindings.findChildViewById(rootView, id);
      if (giftCodeTil == null) {
        break missingId;
      }

      id = R.id.horizontal_gl;
      Guideline horizontalGl = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGl == null) {
        break missingId;
      }

      // Reached only after the four app bar and input views have resolved. If gift_code_til were
      // missing, id would stay R.id.gift_code_til, this line would never run, and the message
      // would name gift_code_til.
      id = R.id.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.redeem_btn;
      AppCompatButton redeemBtn = ViewBindings.findChildViewById(rootView, id);
      if (redeemBtn == null) {
        break missingId;
      }

      // The CoordinatorLayout cast comes after every lookup, so a root of another class surfaces
      // as ClassCastException rather than as the missing-view message.
      return new FragmentRedeemGiftBinding((CoordinatorLayout) rootView, giftCardsAppBar,
          giftCardsToolbar, giftCodeEt, giftCodeTil, horizontalGl, mainContainer, progressBar,
          redeemBtn);
    }
    // Resolves the numeric id to its resource name for the message; no binding is returned on this
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
