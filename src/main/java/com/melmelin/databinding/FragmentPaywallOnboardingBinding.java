/*
 * Holds typed references to the views of the paywall onboarding layout so callers can reach each
 * one without their own findViewById calls or casts. An instance comes from inflate, which
 * inflates R.layout.fragment_paywall_onboarding and can add it to a parent, or from bind, given a
 * view that is already inflated; both routes end in bind. bind looks up each child by resource ID
 * under the root, takes the root itself as one of the fields, and hands everything to the private
 * constructor. If any lookup fails, no instance is built and bind throws instead. The fields fall
 * into free, monthly and yearly groups of card views, plus shared headlines, logo, back icon,
 * loading bar and continue button.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melmelin.R;
import com.melmelin.ui.RoundCheckBoxInverse;

/**
 * Every field is final and set once in the constructor, and the constructor only runs after bind
 * has found every view, so a reference held by a caller is never null and never changes for the
 * life of this binding.
 */
public final class FragmentPaywallOnboardingBinding implements ViewBinding {
  /**
   * The view bind was called with, cast to ConstraintLayout; getRoot hands it out, and it is the
   * same object as onboardingPaywallCl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final ConstraintLayout fixedLayoutFree;

  @NonNull
  public final ConstraintLayout fixedLayoutMonthly;

  @NonNull
  public final ConstraintLayout fixedLayoutYearly;

  @NonNull
  public final ProgressBar fpoLoadingPb;

  /**
   * Start of the free group, whose fields match layout IDs prefixed free_; it has five benefit
   * TextViews and no label view, unlike the monthly and yearly groups.
   */
  @NonNull
  public final MaterialCardView freeBaseCardview;

  @NonNull
  public final TextView freeBenefit1;

  @NonNull
  public final TextView freeBenefit2;

  @NonNull
  public final TextView freeBenefit3;

  @NonNull
  public final TextView freeBenefit4;

  @NonNull
  public final TextView freeBenefit5;

  @NonNull
  public final RoundCheckBoxInverse freeCardCheckbox;

  @NonNull
  public final TextView freeCardDescription;

  @NonNull
  public final TextView freeCardExpand;

  @NonNull
  public final ImageView freeCardExpandIcon;

  @NonNull
  public final TextView freeCardHeadline;

  @NonNull
  public final TextView freeCardPrice;

  @NonNull
  public final LinearLayout freeHiddenView;

  /**
   * Shared headline that sits outside the three card groups; it is found by ID like the card
   * views.
   */
  @NonNull
  public final TextView mainHeadline;

  /**
   * Start of the monthly group, IDs prefixed monthly_; it has six benefit TextViews and a label,
   * but no discount flag.
   */
  @NonNull
  public final MaterialCardView monthlyBaseCardview;

  @NonNull
  public final TextView monthlyBenefit1;

  @NonNull
  public final TextView monthlyBenefit2;

  @NonNull
  public final TextView monthlyBenefit3;

  @NonNull
  public final TextView monthlyBenefit4;

  @NonNull
  public final TextView monthlyBenefit5;

  @NonNull
  public final TextView monthlyBenefit6;

  @NonNull
  public final RoundCheckBoxInverse monthlyCardCheckbox;

  @NonNull
  public final TextView monthlyCardDescription;

  @NonNull
  public final TextView monthlyCardExpand;

  @NonNull
  public final ImageView monthlyCardExpandIcon;

  @NonNull
  public final TextView monthlyCardHeadline;

  @NonNull
  public final TextView monthlyCardLabel;

  @NonNull
  public final TextView monthlyCardPrice;

  @NonNull
  public final LinearLayout monthlyHiddenView;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and rootView always
   * refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout onboardingPaywallCl;

  @NonNull
  public final TextView secondaryHeadline;

  @NonNull
  public final ImageView tbLogo;

  /**
   * Start of the yearly group, IDs prefixed yearly_; it has six benefits, a label, and
   * yearlyCardDiscountFlag, the only discount view in the binding.
   */
  @NonNull
  public final MaterialCardView yearlyBaseCardview;

  @NonNull
  public final TextView yearlyBenefit1;

  @NonNull
  public final TextView yearlyBenefit2;

  @NonNull
  public final TextView yearlyBenefit3;

  @NonNull
  public final TextView yearlyBenefit4;

  @NonNull
  public final TextView yearlyBenefit5;

  @NonNull
  public final TextView yearlyBenefit6;

  @NonNull
  public final RoundCheckBoxInverse yearlyCardCheckbox;

  @NonNull
  public final TextView yearlyCardDescription;

  @NonNull
  public final TextView yearlyCardDiscountFlag;

  @NonNull
  public final TextView yearlyCardExpand;

  @NonNull
  public final ImageView yearlyCardExpandIcon;

  @NonNull
  public final TextView yearlyCardHeadline;

  @NonNull
  public final TextView yearlyCardLabel;

  @NonNull
  public final TextView yearlyCardPrice;

  @NonNull
  public final LinearLayout yearlyHiddenView;

  /**
   * Private, so bind is the only way to build an instance. Most parameters share the type
   * TextView, so swapping two arguments at the call in bind still compiles but silently points one
   * field at the other's view; keep the argument order there matched to this list.
   */
  private FragmentPaywallOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull AppCompatButton continueButton,
      @NonNull ConstraintLayout fixedLayoutFree, @NonNull ConstraintLayout fixedLayoutMonthly,
      @NonNull ConstraintLayout fixedLayoutYearly, @NonNull ProgressBar fpoLoadingPb,
      @NonNull MaterialCardView freeBaseCardview, @NonNull TextView freeBenefit1,
      @NonNull TextView freeBenefit2, @NonNull TextView freeBenefit3,
      @NonNull TextView freeBenefit4, @NonNull TextView freeBenefit5,
      @NonNull RoundCheckBoxInverse freeCardCheckbox, @NonNull TextView freeCardDescription,
      @NonNull TextView freeCardExpand, @NonNull ImageView freeCardExpandIcon,
      @NonNull TextView freeCardHeadline, @NonNull TextView freeCardPrice,
      @NonNull LinearLayout freeHiddenView, @NonNull TextView mainHeadline,
      @NonNull MaterialCardView monthlyBaseCardview, @NonNull TextView monthlyBenefit1,
      @NonNull TextView monthlyBenefit2, @NonNull TextView monthlyBenefit3,
      @NonNull TextView monthlyBenefit4, @NonNull TextView monthlyBenefit5,
      @NonNull TextView monthlyBenefit6, @NonNull RoundCheckBoxInverse monthlyCardCheckbox,
      @NonNull TextView monthlyCardDescription, @NonNull TextView monthlyCardExpand,
      @NonNull ImageView monthlyCardExpandIcon, @NonNull TextView monthlyCardHeadline,
      @NonNull TextView monthlyCardLabel, @NonNull TextView monthlyCardPrice,
      @NonNull LinearLayout monthlyHiddenView, @NonNull ConstraintLayout onboardingPaywallCl,
      @NonNull TextView secondaryHeadline, @NonNull ImageView tbLogo,
      @NonNull MaterialCardView yearlyBaseCardview, @NonNull TextView yearlyBenefit1,
      @NonNull TextView yearlyBenefit2, @NonNull TextView yearlyBenefit3,
      @NonNull TextView yearlyBenefit4, @NonNull TextView yearlyBenefit5,
      @NonNull TextView yearlyBenefit6, @NonNull RoundCheckBoxInverse yearlyCardCheckbox,
      @NonNull TextView yearlyCardDescription, @NonNull TextView yearlyCardDiscountFlag,
      @NonNull TextView yearlyCardExpand, @NonNull ImageView yearlyCardExpandIcon,
      @NonNull TextView yearlyCardHeadline, @NonNull TextView yearlyCardLabel,
      @NonNull TextView yearlyCardPrice, @NonNull LinearLayout yearlyHiddenView) {
    // Plain assignments with no null checks; the @NonNull annotations are not enforced at run
    // time, so non-null fields depend entirely on bind returning early through its error path when
    // a lookup fails.
    this.rootView = rootView;
    this.backIv = backIv;
    this.continueButton = continueButton;
    this.fixedLayoutFree = fixedLayoutFree;
    this.fixedLayoutMonthly = fixedLayoutMonthly;
    this.fixedLayoutYearly = fixedLayoutYearly;
    this.fpoLoadingPb = fpoLoadingPb;
    this.freeBaseCardview = freeBaseCardview;
    this.freeBenefit1 = freeBenefit1;
    this.freeBenefit2 = freeBenefit2;
    this.freeBenefit3 = freeBenefit3;
    this.freeBenefit4 = freeBenefit4;
    this.freeBenefit5 = freeBenefit5;
    this.freeCardCheckbox = freeCardCheckbox;
    this.freeCardDescription = freeCardDescription;
    this.freeCardExpand = freeCardExpand;
    this.freeCardExpandIcon = freeCardExpandIcon;
    this.freeCardHeadline = freeCardHeadline;
    this.freeCardPrice = freeCardPrice;
    this.freeHiddenView = freeHiddenView;
    this.mainHeadline = mainHeadline;
    this.monthlyBaseCardview = monthlyBaseCardview;
    this.monthlyBenefit1 = monthlyBenefit1;
    this.monthlyBenefit2 = monthlyBenefit2;
    this.monthlyBenefit3 = monthlyBenefit3;
    this.monthlyBenefit4 = monthlyBenefit4;
    this.monthlyBenefit5 = monthlyBenefit5;
    this.monthlyBenefit6 = monthlyBenefit6;
    this.monthlyCardCheckbox = monthlyCardCheckbox;
    this.monthlyCardDescription = monthlyCardDescription;
    this.monthlyCardExpand = monthlyCardExpand;
    this.monthlyCardExpandIcon = monthlyCardExpandIcon;
    this.monthlyCardHeadline = monthlyCardHeadline;
    this.monthlyCardLabel = monthlyCardLabel;
    this.monthlyCardPrice = monthlyCardPrice;
    this.monthlyHiddenView = monthlyHiddenView;
    // Receives the same object as rootView, because bind passes the root for both arguments.
    this.onboardingPaywallCl = onboardingPaywallCl;
    this.secondaryHeadline = secondaryHeadline;
    this.tbLogo = tbLogo;
    this.yearlyBaseCardview = yearlyBaseCardview;
    this.yearlyBenefit1 = yearlyBenefit1;
    this.yearlyBenefit2 = yearlyBenefit2;
    this.yearlyBenefit3 = yearlyBenefit3;
    this.yearlyBenefit4 = yearlyBenefit4;
    this.yearlyBenefit5 = yearlyBenefit5;
    this.yearlyBenefit6 = yearlyBenefit6;
    this.yearlyCardCheckbox = yearlyCardCheckbox;
    this.yearlyCardDescription = yearlyCardDescription;
    this.yearlyCardDiscountFlag = yearlyCardDiscountFlag;
    this.yearlyCardExpand = yearlyCardExpand;
    this.yearlyCardExpandIcon = yearlyCardExpandIcon;
    this.yearlyCardHeadline = yearlyCardHeadline;
    this.yearlyCardLabel = yearlyCardLabel;
    this.yearlyCardPrice = yearlyCardPrice;
    this.yearlyHiddenView = yearlyHiddenView;
  }

  /**
   * Returns the root exactly as given to bind, not a copy or a new view, so changes made through
   * it show in the live layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent the inflater cannot build layout
   * params for the root, so the root's own layout_ attributes have no effect until it is added to
   * a container.
   */
  @NonNull
  public static FragmentPaywallOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this overload when the parent is known, so the root gets layout params from that parent.
   * attachToParent true requires a non-null parent, because the parent is dereferenced directly.
   */
  @NonNull
  public static FragmentPaywallOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, because LayoutInflater returns the parent instead of the
    // inflated root when it attaches. That would hand bind the wrong view and make its
    // ConstraintLayout casts fail; attaching is done by hand below so root stays the layout's own
    // root.
    View root = inflater.inflate(R.layout.fragment_paywall_onboarding, parent, false);
    // Adds the view before bind runs, so if bind then throws, the parent still holds the
    // incomplete view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a missing view raises the same exception whether the
    // caller inflated or bound.
    return bind(root);
  }

  /**
   * rootView must be the layout's root ConstraintLayout. ViewBindings.findChildViewById searches
   * the root's children rather than the root itself, which is why the root is taken by a cast
   * instead of an ID lookup.
   */
  @NonNull
  public static FragmentPaywallOnboardingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A labeled block that serves as the failure exit: each break skips the return and lands on
    // the error path below, with id still holding the ID that just failed. For example, if back_iv
    // is found but continue_button is not, id equals R.id.continue_button when the break runs, and
    // the message names that view.
    missingId: {
      // The order of these lookups decides which view is reported when several are missing. If
      // both back_iv and tb_logo are absent, only back_iv is named, because the first break ends
      // the search.
      id = R.id.back_iv;
      // The view type comes from the variable being assigned. If the view under this ID has some
      // other class, the assignment throws ClassCastException rather than taking the missing-view
      // path.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.continue_button;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.fixed_layout_free;
      ConstraintLayout fixedLayoutFree = ViewBindings.findChildViewById(rootView, id);
      if (fixedLayoutFree == null) {
        break missingId;
      }

      id = R.id.fixed_layout_monthly;
      ConstraintLayout fixedLayoutMonthly = ViewBindings.findChildViewById(rootView, id);
      if (fixedLayoutMonthly == null) {
        break missingId;
      }

      id = R.id.fixed_layout_yearly;
      ConstraintLayout fixedLayoutYearly = ViewBindings.findChildViewById(rootView, id);
      if (fixedLayoutYearly == null) {
        break missingId;
      }

      id = R.id.fpo_loading_pb;
      ProgressBar fpoLoadingPb = ViewBindings.findChildViewById(rootView, id);
      if (fpoLoadingPb == null) {
        break missingId;
      }

      id = R.id.free_base_cardview;
      MaterialCardView freeBaseCardview = ViewBindings.findChildViewById(rootView, id);
      if (freeBaseCardview == null) {
        break missingId;
      }

      id = R.id.free_benefit_1;
      TextView freeBenefit1 = ViewBindings.findChildViewById(rootView, id);
      if (freeBenefit1 == null) {
        break missingId;
      }

      id = R.id.free_benefit_2;
      TextView freeBenefit2 = ViewBindings.findChildViewById(rootView, id);
      if (freeBenefit2 == null) {
        break missingId;
      }

      id = R.id.free_benefit_3;
      TextView freeBenefit3 = ViewBindings.findChildViewById(rootView, id);
      if (freeBenefit3 == null) {
        break missingId;
      }

      id = R.id.free_benefit_4;
      TextView freeBenefit4 = ViewBindings.findChildViewById(rootView, id);
      if (freeBenefit4 == null) {
        break missingId;
      }

      id = R.id.free_benefit_5;
      TextView freeBenefit5 = ViewBindings.findChildViewById(rootView, id);
      if (freeBenefit5 == null) {
        break missingId;
      }

      id = R.id.free_card_checkbox;
      RoundCheckBoxInverse freeCardCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (freeCardCheckbox == null) {
        break missingId;
      }

      id = R.id.free_card_description;
      TextView freeCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (freeCardDescription == null) {
        break missingId;
      }

      id = R.id.free_card_expand;
      TextView freeCardExpand = ViewBindings.findChildViewById(rootView, id);
      if (freeCardExpand == null) {
        break missingId;
      }

      id = R.id.free_card_expand_icon;
      ImageView freeCardExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (freeCardExpandIcon == null) {
        break missingId;
      }

      id = R.id.free_card_headline;
      TextView freeCardHeadline = ViewBindings.findChildViewById(rootView, id);
      if (freeCardHeadline == null) {
        break missingId;
      }

      id = R.id.free_card_price;
      TextView freeCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (freeCardPrice == null) {
        break missingId;
      }

      id = R.id.free_hidden_view;
      LinearLayout freeHiddenView = ViewBindings.findChildViewById(rootView, id);
      if (freeHiddenView == null) {
        break missingId;
      }

      id = R.id.main_headline;
      TextView mainHeadline = ViewBindings.findChildViewById(rootView, id);
      if (mainHeadline == null) {
        break missingId;
      }

      id = R.id.monthly_base_cardview;
      MaterialCardView monthlyBaseCardview = ViewBindings.findChildViewById(rootView, id);
      if (monthlyBaseCardview == null) {
        break missingId;
      }

      id = R.id.monthly_benefit_1;
      TextView monthlyBenefit1 = ViewBindings.findChildViewById(rootView, id);
      if (monthlyBenefit1 == null) {
        break missingId;
      }

      id = R.id.monthly_benefit_2;
      TextView monthlyBenefit2 = ViewBindings.findChildViewById(rootView, id);
      if (monthlyBenefit2 == null) {
        break missingId;
      }

      id = R.id.monthly_benefit_3;
      TextView monthlyBenefit3 = ViewBindings.findChildViewById(rootView, id);
      if (monthlyBenefit3 == null) {
        break missingId;
      }

      id = R.id.monthly_benefit_4;
      TextView monthlyBenefit4 = ViewBindings.findChildViewById(rootView, id);
      if (monthlyBenefit4 == null) {
        break missingId;
      }

      id = R.id.monthly_benefit_5;
      TextView monthlyBenefit5 = ViewBindings.findChildViewById(rootView, id);
      if (monthlyBenefit5 == null) {
        break missingId;
      }

      id = R.id.monthly_benefit_6;
      TextView monthlyBenefit6 = ViewBindings.findChildViewById(rootView, id);
      if (monthlyBenefit6 == null) {
        break missingId;
      }

      id = R.id.monthly_card_checkbox;
      RoundCheckBoxInverse monthlyCardCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (monthlyCardCheckbox == null) {
        break missingId;
      }

      id = R.id.monthly_card_description;
      TextView monthlyCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (monthlyCardDescription == null) {
        break missingId;
      }

      id = R.id.monthly_card_expand;
      TextView monthlyCardExpand = ViewBindings.findChildViewById(rootView, id);
      if (monthlyCardExpand == null) {
        break missingId;
      }

      id = R.id.monthly_card_expand_icon;
      ImageView monthlyCardExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (monthlyCardExpandIcon == null) {
        break missingId;
      }

      id = R.id.monthly_card_headline;
      TextView monthlyCardHeadline = ViewBindings.findChildViewById(rootView, id);
      if (monthlyCardHeadline == null) {
        break missingId;
      }

      id = R.id.monthly_card_label;
      TextView monthlyCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthlyCardLabel == null) {
        break missingId;
      }

      id = R.id.monthly_card_price;
      TextView monthlyCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (monthlyCardPrice == null) {
        break missingId;
      }

      id = R.id.monthly_hidden_view;
      LinearLayout monthlyHiddenView = ViewBindings.findChildViewById(rootView, id);
      if (monthlyHiddenView == null) {
        break missingId;
      }

      // Made before the remaining lookups without changing id, so no break follows. If the root is
      // not a ConstraintLayout this throws ClassCastException, which escapes bind in place of the
      // missing-view exception.
      ConstraintLayout onboardingPaywallCl = (ConstraintLayout) rootView;

      id = R.id.secondary_headline;
      TextView secondaryHeadline = ViewBindings.findChildViewById(rootView, id);
      if (secondaryHeadline == null) {
        break missingId;
      }

      id = R.id.tb_logo;
      ImageView tbLogo = ViewBindings.findChildViewById(rootView, id);
      if (tbLogo == null) {
        break missingId;
      }

      id = R.id.yearly_base_cardview;
      MaterialCardView yearlyBaseCardview = ViewBindings.findChildViewById(rootView, id);
      if (yearlyBaseCardview == null) {
        break missingId;
      }

      id = R.id.yearly_benefit_1;
      TextView yearlyBenefit1 = ViewBindings.findChildViewById(rootView, id);
      if (yearlyBenefit1 == null) {
        break missingId;
      }

      id = R.id.yearly_benefit_2;
      TextView yearlyBenefit2 = ViewBindings.findChildViewById(rootView, id);
      if (yearlyBenefit2 == null) {
        break missingId;
      }

      id = R.id.yearly_benefit_3;
      TextView yearlyBenefit3 = ViewBindings.findChildViewById(rootView, id);
      if (yearlyBenefit3 == null) {
        break missingId;
      }

      id = R.id.yearly_benefit_4;
      TextView yearlyBenefit4 = ViewBindings.findChildViewById(rootView, id);
      if (yearlyBenefit4 == null) {
        break missingId;
      }

      id = R.id.yearly_benefit_5;
      TextView yearlyBenefit5 = ViewBindings.findChildViewById(rootView, id);
      if (yearlyBenefit5 == null) {
        break missingId;
      }

      id = R.id.yearly_benefit_6;
      TextView yearlyBenefit6 = ViewBindings.findChildViewById(rootView, id);
      if (yearlyBenefit6 == null) {
        break missingId;
      }

      id = R.id.yearly_card_checkbox;
      RoundCheckBoxInverse yearlyCardCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (yearlyCardCheckbox == null) {
        break missingId;
      }

      id = R.id.yearly_card_description;
      TextView yearlyCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (yearlyCardDescription == null) {
        break missingId;
      }

      id = R.id.yearly_card_discount_flag;
      TextView yearlyCardDiscountFlag = ViewBindings.findChildViewById(rootView, id);
      if (yearlyCardDiscountFlag == null) {
        break missingId;
      }

      id = R.id.yearly_card_expand;
      TextView yearlyCardExpand = ViewBindings.findChildViewById(rootView, id);
      if (yearlyCardExpand == null) {
        break missingId;
      }

      id = R.id.yearly_card_expand_icon;
      ImageView yearlyCardExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (yearlyCardExpandIcon == null) {
        break missingId;
      }

      id = R.id.yearly_card_headline;
      TextView yearlyCardHeadline = ViewBindings.findChildViewById(rootView, id);
      if (yearlyCardHeadline == null) {
        break missingId;
      }

      id = R.id.yearly_card_label;
      TextView yearlyCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (yearlyCardLabel == null) {
        break missingId;
      }

      id = R.id.yearly_card_price;
      TextView yearlyCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (yearlyCardPrice == null) {
        break missingId;
      }

      id = R.id.yearly_hidden_view;
      LinearLayout yearlyHiddenView = ViewBindings.findChildViewById(rootView, id);
      if (yearlyHiddenView == null) {
        break missingId;
      }

      // Reached only when no lookup returned null. Arguments follow the constructor's parameter
      // order exactly; the root goes first as rootView and appears again as onboardingPaywallCl.
      return new FragmentPaywallOnboardingBinding((ConstraintLayout) rootView, backIv,
          continueButton, fixedLayoutFree, fixedLayoutMonthly, fixedLayoutYearly, fpoLoadingPb,
          freeBaseCardview, freeBenefit1, freeBenefit2, freeBenefit3, freeBenefit4, freeBenefit5,
          freeCardCheckbox, freeCardDescription, freeCardExpand, freeCardExpandIcon,
          freeCardHeadline, freeCardPrice, freeHiddenView, mainHeadline, monthlyBaseCardview,
          monthlyBenefit1, monthlyBenefit2, monthlyBenefit3, monthlyBenefit4, monthlyBenefit5,
          monthlyBenefit6, monthlyCardCheckbox, monthlyCardDescription, monthlyCardExpand,
          monthlyCardExpandIcon, monthlyCardHeadline, monthlyCardLabel, monthlyCardPrice,
          monthlyHiddenView, onboardingPaywallCl, secondaryHeadline, tbLogo, yearlyBaseCardview,
          yearlyBenefit1, yearlyBenefit2, yearlyBenefit3, yearlyBenefit4, yearlyBenefit5,
          yearlyBenefit6, yearlyCardCheckbox, yearlyCardDescription, yearlyCardDiscountFlag,
          yearlyCardExpand, yearlyCardExpandIcon, yearlyCardHeadline, yearlyCardLabel,
          yearlyCardPrice, yearlyHiddenView);
    }
    // Turns the numeric ID into its resource name so the message names the view, for example
    // "com.melmelin:id/back_iv". getResourceName throws Resources.NotFoundException if the ID
    // cannot be resolved, which would replace the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id always holds the one ID whose lookup returned null. The
    // exception propagates out of bind and out of any inflate overload that called it, so a failed
    // bind returns no binding, even though the layout has already been inflated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
