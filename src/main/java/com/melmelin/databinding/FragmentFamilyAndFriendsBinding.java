/*
 * Collects the views of the fragment_family_and_friends layout, including a list, a count label,
 * invite controls, a progress bar and an app bar. The inflate methods produce the tree and pass
 * its root to bind. bind finds eleven children by ID, in a fixed order, and turns the footer space
 * view into a nested ItemFamilyAndFriendsBinding. If any lookup returns null, bind throws with the
 * resource name of that first missing ID. Otherwise it builds the binding, whose public fields
 * callers then use directly.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melmelin.R;

public final class FragmentFamilyAndFriendsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout dividerContainerCl;

  @NonNull
  public final TextView fafCountTv;

  @NonNull
  public final AppCompatButton fafInvContactBtn;

  @NonNull
  public final TextView fafInvManualTv;

  @NonNull
  public final RecyclerView fafRv;

  @NonNull
  public final TextView fafTitleMsgTv;

  @NonNull
  public final AppBarLayout famFriendsAppBar;

  @NonNull
  public final ProgressBar famFriendsPb;

  @NonNull
  public final Toolbar famFriendsToolbar;

  @NonNull
  public final ConstraintLayout familyAndFriendsContainer;

  /**
   * Holds a nested binding rather than a raw view, so the footer's own children are reached
   * through it.
   */
  @NonNull
  public final ItemFamilyAndFriendsBinding footerSpaceView;

  /**
   * Private so that instances come only from bind, after every required view has been found.
   */
  private FragmentFamilyAndFriendsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout dividerContainerCl, @NonNull TextView fafCountTv,
      @NonNull AppCompatButton fafInvContactBtn, @NonNull TextView fafInvManualTv,
      @NonNull RecyclerView fafRv, @NonNull TextView fafTitleMsgTv,
      @NonNull AppBarLayout famFriendsAppBar, @NonNull ProgressBar famFriendsPb,
      @NonNull Toolbar famFriendsToolbar, @NonNull ConstraintLayout familyAndFriendsContainer,
      @NonNull ItemFamilyAndFriendsBinding footerSpaceView) {
    this.rootView = rootView;
    this.dividerContainerCl = dividerContainerCl;
    this.fafCountTv = fafCountTv;
    this.fafInvContactBtn = fafInvContactBtn;
    this.fafInvManualTv = fafInvManualTv;
    this.fafRv = fafRv;
    this.fafTitleMsgTv = fafTitleMsgTv;
    this.famFriendsAppBar = famFriendsAppBar;
    this.famFriendsPb = famFriendsPb;
    this.famFriendsToolbar = famFriendsToolbar;
    this.familyAndFriendsContainer = familyAndFriendsContainer;
    this.footerSpaceView = footerSpaceView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyAndFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyAndFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent only supplies layout params here, and
    // addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_family_and_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyAndFriendsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.divider_container_cl;
      // The variable's type sets the type that findChildViewById returns, so a view with this ID
      // but another class throws ClassCastException instead of breaking out.
      ConstraintLayout dividerContainerCl = ViewBindings.findChildViewById(rootView, id);
      if (dividerContainerCl == null) {
        break missingId;
      }

      id = R.id.faf_count_tv;
      TextView fafCountTv = ViewBindings.findChildViewById(rootView, id);
      if (fafCountTv == null) {
        break missingId;
      }

      id = R.id.faf_inv_contact_btn;
      AppCompatButton fafInvContactBtn = ViewBindings.findChildViewById(rootView, id);
      if (fafInvContactBtn == null) {
        break missingId;
      }

      id = R.id.faf_inv_manual_tv;
      TextView fafInvManualTv = ViewBindings.findChildViewById(rootView, id);
      if (fafInvManualTv == null) {
        break missingId;
      }

      id = R.id.faf_rv;
      RecyclerView fafRv = ViewBindings.findChildViewById(rootView, id);
      if (fafRv == null) {
        break missingId;
      }

      id = R.id.faf_title_msg_tv;
      TextView fafTitleMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (fafTitleMsgTv == null) {
        break missingId;
      }

      id = R.id.fam_friends_app_bar;
      AppBarLayout famFriendsAppBar = ViewBindings.findChildViewById(rootView, id);
      if (famFriendsAppBar == null) {
        break missingId;
      }

      id = R.id.fam_friends_pb;
      ProgressBar famFriendsPb = ViewBindings.findChildViewById(rootView, id);
      if (famFriendsPb == null) {
        break missingId;
      }

      id = R.id.fam_friends_toolbar;
      Toolbar famFriendsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (famFriendsToolbar == null) {
        break missingId;
      }

      id = R.id.family_and_friends_container;
      ConstraintLayout familyAndFriendsContainer = ViewBindings.findChildViewById(rootView, id);
      if (familyAndFriendsContainer == null) {
        break missingId;
      }

      // This last lookup is typed as a plain View because its content is handed to the nested
      // binding rather than stored directly.
      id = R.id.footer_space_view;
      View footerSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (footerSpaceView == null) {
        break missingId;
      }
      // Runs only after the null check. Any exception from the nested bind propagates out of this
      // method instead of going through the missing-ID path.
      ItemFamilyAndFriendsBinding binding_footerSpaceView = ItemFamilyAndFriendsBinding.bind(footerSpaceView);

      // The cast needs a CoordinatorLayout at the layout root; another root class throws
      // ClassCastException.
      return new FragmentFamilyAndFriendsBinding((CoordinatorLayout) rootView, dividerContainerCl,
          fafCountTv, fafInvContactBtn, fafInvManualTv, fafRv, fafTitleMsgTv, famFriendsAppBar,
          famFriendsPb, famFriendsToolbar, familyAndFriendsContainer, binding_footerSpaceView);
    }
    // id was set just before the failed search, so a layout lacking faf_rv reports faf_rv even
    // though the five IDs before it resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
