/*
 * Holds typed references to the views of the fragment_landing layout so callers reach them through
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up all 27 required child views by id and stops at the first one that is
 * absent. It then either passes them all to the private constructor or throws with that view's
 * resource name. Because the constructor is reachable only from bind, every field of a returned
 * instance refers to a view that was found, and getRoot returns the ConstraintLayout the tree
 * starts from.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melmelin.R;

public final class FragmentLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are grouped by the a_, b_ and c_ prefixes of their layout ids. Each group includes its
   * own ConstraintLayout, here aCl, along with buttons and text views, while firstLandingLogo
   * belongs to no group.
   */
  @NonNull
  public final ConstraintLayout aCl;

  @NonNull
  public final AppCompatButton aGoogleBtn;

  @NonNull
  public final TextView aHaveAccount;

  @NonNull
  public final AppCompatButton aJoinBtn;

  @NonNull
  public final TextView aLookingFamilyTv;

  @NonNull
  public final TextView aTermsPolicyTv;

  @NonNull
  public final TextView aTitleTv;

  @NonNull
  public final VideoView aVideo;

  @NonNull
  public final ConstraintLayout bCl;

  @NonNull
  public final AppCompatButton bGoogleBtn;

  @NonNull
  public final TextView bHaveAccount;

  @NonNull
  public final AppCompatButton bJoinBtn;

  @NonNull
  public final TextView bLookingFamilyTv;

  @NonNull
  public final TextView bTermsPolicyTv;

  @NonNull
  public final TextView bTitleTv;

  @NonNull
  public final ConstraintLayout cCl;

  /**
   * Guidelines draw nothing; holding cHgl and cVgl here lets code change their position through
   * their layout params or setGuidelinePercent.
   */
  @NonNull
  public final Guideline cHgl;

  @NonNull
  public final ImageView cLeftCornerIv;

  @NonNull
  public final AppCompatButton cLoginBtn;

  @NonNull
  public final TextView cLookingFamilyTv;

  @NonNull
  public final ImageView cRightCornerIv;

  @NonNull
  public final AppCompatButton cSignUpBtn;

  @NonNull
  public final TabLayout cTabLayout;

  @NonNull
  public final TextView cTermsPolicyTv;

  @NonNull
  public final Guideline cVgl;

  /**
   * cViewPager and cTabLayout are bound as separate fields; nothing in this class links the tabs
   * to the pages.
   */
  @NonNull
  public final ViewPager2 cViewPager;

  @NonNull
  public final ImageView firstLandingLogo;

  private FragmentLandingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout aCl,
      @NonNull AppCompatButton aGoogleBtn, @NonNull TextView aHaveAccount,
      @NonNull AppCompatButton aJoinBtn, @NonNull TextView aLookingFamilyTv,
      @NonNull TextView aTermsPolicyTv, @NonNull TextView aTitleTv, @NonNull VideoView aVideo,
      @NonNull ConstraintLayout bCl, @NonNull AppCompatButton bGoogleBtn,
      @NonNull TextView bHaveAccount, @NonNull AppCompatButton bJoinBtn,
      @NonNull TextView bLookingFamilyTv, @NonNull TextView bTermsPolicyTv,
      @NonNull TextView bTitleTv, @NonNull ConstraintLayout cCl, @NonNull Guideline cHgl,
      @NonNull ImageView cLeftCornerIv, @NonNull AppCompatButton cLoginBtn,
      @NonNull TextView cLookingFamilyTv, @NonNull ImageView cRightCornerIv,
      @NonNull AppCompatButton cSignUpBtn, @NonNull TabLayout cTabLayout,
      @NonNull TextView cTermsPolicyTv, @NonNull Guideline cVgl, @NonNull ViewPager2 cViewPager,
      @NonNull ImageView firstLandingLogo) {
    this.rootView = rootView;
    this.aCl = aCl;
    this.aGoogleBtn = aGoogleBtn;
    this.aHaveAccount = aHaveAccount;
    this.aJoinBtn = aJoinBtn;
    this.aLookingFamilyTv = aLookingFamilyTv;
    this.aTermsPolicyTv = aTermsPolicyTv;
    this.aTitleTv = aTitleTv;
    this.aVideo = aVideo;
    this.bCl = bCl;
    this.bGoogleBtn = bGoogleBtn;
    this.bHaveAccount = bHaveAccount;
    this.bJoinBtn = bJoinBtn;
    this.bLookingFamilyTv = bLookingFamilyTv;
    this.bTermsPolicyTv = bTermsPolicyTv;
    this.bTitleTv = bTitleTv;
    this.cCl = cCl;
    this.cHgl = cHgl;
    this.cLeftCornerIv = cLeftCornerIv;
    this.cLoginBtn = cLoginBtn;
    this.cLookingFamilyTv = cLookingFamilyTv;
    this.cRightCornerIv = cRightCornerIv;
    this.cSignUpBtn = cSignUpBtn;
    this.cTabLayout = cTabLayout;
    this.cTermsPolicyTv = cTermsPolicyTv;
    this.cVgl = cVgl;
    this.cViewPager = cViewPager;
    this.firstLandingLogo = firstLandingLogo;
  }

  /**
   * Returns the stored root typed as ConstraintLayout, narrowing ViewBinding's View return type,
   * so callers can use it directly, for example as the value a fragment's onCreateView returns.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, because addView is called on it;
   * with parent null and attachToParent false the call behaves like the one-argument overload.
   */
  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it, so attaching, if any, happens only in the check below.
    View root = inflater.inflate(R.layout.fragment_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so when a view is missing the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLandingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Leaving the labeled block with break skips the constructor call and falls through to the
    // throw after it. The block therefore either returns a binding or ends with id holding the
    // first missing view's id.
    missingId: {
      id = R.id.a_cl;
      // findChildViewById returns null when no view with this id lies under rootView. Its generic
      // return is inferred to the declared type, so a view of the wrong class fails with a
      // ClassCastException at the assignment rather than taking the break.
      ConstraintLayout aCl = ViewBindings.findChildViewById(rootView, id);
      if (aCl == null) {
        break missingId;
      }

      id = R.id.a_google_btn;
      AppCompatButton aGoogleBtn = ViewBindings.findChildViewById(rootView, id);
      if (aGoogleBtn == null) {
        break missingId;
      }

      id = R.id.a_have_account;
      TextView aHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (aHaveAccount == null) {
        break missingId;
      }

      id = R.id.a_join_btn;
      AppCompatButton aJoinBtn = ViewBindings.findChildViewById(rootView, id);
      if (aJoinBtn == null) {
        break missingId;
      }

      id = R.id.a_looking_family_tv;
      TextView aLookingFamilyTv = ViewBindings.findChildViewById(rootView, id);
      if (aLookingFamilyTv == null) {
        break missingId;
      }

      id = R.id.a_terms_policy_tv;
      TextView aTermsPolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (aTermsPolicyTv == null) {
        break missingId;
      }

      id = R.id.a_title_tv;
      TextView aTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (aTitleTv == null) {
        break missingId;
      }

      id = R.id.a_video;
      VideoView aVideo = ViewBindings.findChildViewById(rootView, id);
      if (aVideo == null) {
        break missingId;
      }

      id = R.id.b_cl;
      ConstraintLayout bCl = ViewBindings.findChildViewById(rootView, id);
      if (bCl == null) {
        break missingId;
      }

      id = R.id.b_google_btn;
      AppCompatButton bGoogleBtn = ViewBindings.findChildViewById(rootView, id);
      if (bGoogleBtn == null) {
        break missingId;
      }

      id = R.id.b_have_account;
      TextView bHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (bHaveAccount == null) {
        break missingId;
      }

      id = R.id.b_join_btn;
      AppCompatButton bJoinBtn = ViewBindings.findChildViewById(rootView, id);
      if (bJoinBtn == null) {
        break missingId;
      }

      id = R.id.b_looking_family_tv;
      TextView bLookingFamilyTv = ViewBindings.findChildViewById(rootView, id);
      if (bLookingFamilyTv == null) {
        break missingId;
      }

      id = R.id.b_terms_policy_tv;
      TextView bTermsPolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (bTermsPolicyTv == null) {
        break missingId;
      }

      id = R.id.b_title_tv;
      TextView bTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bTitleTv == null) {
        break missingId;
      }

      id = R.id.c_cl;
      ConstraintLayout cCl = ViewBindings.findChildViewById(rootView, id);
      if (cCl == null) {
        break missingId;
      }

      id = R.id.c_hgl;
      Guideline cHgl = ViewBindings.findChildViewById(rootView, id);
      if (cHgl == null) {
        break missingId;
      }

      id = R.id.c_left_corner_iv;
      ImageView cLeftCornerIv = ViewBindings.findChildViewById(rootView, id);
      if (cLeftCornerIv == null) {
        break missingId;
      }

      id = R.id.c_login_btn;
      AppCompatButton cLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (cLoginBtn == null) {
        break missingId;
      }

      id = R.id.c_looking_family_tv;
      TextView cLookingFamilyTv = ViewBindings.findChildViewById(rootView, id);
      if (cLookingFamilyTv == null) {
        break missingId;
      }

      id = R.id.c_right_corner_iv;
      ImageView cRightCornerIv = ViewBindings.findChildViewById(rootView, id);
      if (cRightCornerIv == null) {
        break missingId;
      }

      id = R.id.c_sign_up_btn;
      AppCompatButton cSignUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (cSignUpBtn == null) {
        break missingId;
      }

      id = R.id.c_tab_layout;
      TabLayout cTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (cTabLayout == null) {
        break missingId;
      }

      id = R.id.c_terms_policy_tv;
      TextView cTermsPolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (cTermsPolicyTv == null) {
        break missingId;
      }

      id = R.id.c_vgl;
      Guideline cVgl = ViewBindings.findChildViewById(rootView, id);
      if (cVgl == null) {
        break missingId;
      }

      id = R.id.c_view_pager;
      ViewPager2 cViewPager = ViewBindings.findChildViewById(rootView, id);
      if (cViewPager == null) {
        break missingId;
      }

      // Lookups run in id order from a_cl to first_landing_logo; if several views are missing,
      // only the earliest in this order is reported.
      id = R.id.first_landing_logo;
      ImageView firstLandingLogo = ViewBindings.findChildViewById(rootView, id);
      if (firstLandingLogo == null) {
        break missingId;
      }

      return new FragmentLandingBinding((ConstraintLayout) rootView, aCl, aGoogleBtn, aHaveAccount,
          aJoinBtn, aLookingFamilyTv, aTermsPolicyTv, aTitleTv, aVideo, bCl, bGoogleBtn,
          bHaveAccount, bJoinBtn, bLookingFamilyTv, bTermsPolicyTv, bTitleTv, cCl, cHgl,
          cLeftCornerIv, cLoginBtn, cLookingFamilyTv, cRightCornerIv, cSignUpBtn, cTabLayout,
          cTermsPolicyTv, cVgl, cViewPager, firstLandingLogo);
    }
    // getResourceName turns the id into package:type/entry form, so a missing aVideo, for example,
    // yields a message ending in id/a_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
