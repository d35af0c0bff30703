/*
 * Wraps the invite-from-contacts layout in a typed holder. inflate loads the layout and hands its
 * root to bind, which finds nine required children by ID and passes them with the root to the
 * private constructor. The fields then give cast-free access to views that include two separate
 * RecyclerViews, a SearchBar and a SearchView, a ProgressBar and a FrameLayout. bind throws
 * NullPointerException naming the first child it cannot find, and the root must be a
 * ConstraintLayout.
 */
package com.melmelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;
import com.melmelin.R;

public final class FragmentInviteFromContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All view fields are final and set once by the constructor. Because bind throws before
   * constructing on any miss, none of them is ever null.
   */
  @NonNull
  public final Toolbar contactsToolbar;

  @NonNull
  public final TextView icDescriptionTv;

  @NonNull
  public final RecyclerView icMainRv;

  @NonNull
  public final ProgressBar icProgress;

  @NonNull
  public final RecyclerView icResultRv;

  @NonNull
  public final SearchView icSearchView;

  @NonNull
  public final TextView icSuccessMsg;

  @NonNull
  public final FrameLayout inviteSuccessContainer;

  @NonNull
  public final SearchBar searchBar;

  private FragmentInviteFromContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar contactsToolbar, @NonNull TextView icDescriptionTv,
      @NonNull RecyclerView icMainRv, @NonNull ProgressBar icProgress,
      @NonNull RecyclerView icResultRv, @NonNull SearchView icSearchView,
      @NonNull TextView icSuccessMsg, @NonNull FrameLayout inviteSuccessContainer,
      @NonNull SearchBar searchBar) {
    this.rootView = rootView;
    this.contactsToolbar = contactsToolbar;
    this.icDescriptionTv = icDescriptionTv;
    this.icMainRv = icMainRv;
    this.icProgress = icProgress;
    this.icResultRv = icResultRv;
    this.icSearchView = icSearchView;
    this.icSuccessMsg = icSuccessMsg;
    this.inviteSuccessContainer = inviteSuccessContainer;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteFromContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, which leaves the caller to place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteFromContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the layout's own root. When attachToParent
    // is true the root is added to parent by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_invite_from_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteFromContactsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.contacts_toolbar;
      // Each lookup's target type is inferred from the declared variable. So a view of a different
      // class at the ID throws ClassCastException instead of breaking out.
      Toolbar contactsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (contactsToolbar == null) {
        break missingId;
      }

      id = R.id.ic_description_tv;
      TextView icDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (icDescriptionTv == null) {
        break missingId;
      }

      id = R.id.ic_main_rv;
      RecyclerView icMainRv = ViewBindings.findChildViewById(rootView, id);
      if (icMainRv == null) {
        break missingId;
      }

      id = R.id.ic_progress;
      ProgressBar icProgress = ViewBindings.findChildViewById(rootView, id);
      if (icProgress == null) {
        break missingId;
      }

      id = R.id.ic_result_rv;
      RecyclerView icResultRv = ViewBindings.findChildViewById(rootView, id);
      if (icResultRv == null) {
        break missingId;
      }

      id = R.id.ic_search_view;
      SearchView icSearchView = ViewBindings.findChildViewById(rootView, id);
      if (icSearchView == null) {
        break missingId;
      }

      id = R.id.ic_success_msg;
      TextView icSuccessMsg = ViewBindings.findChildViewById(rootView, id);
      if (icSuccessMsg == null) {
        break missingId;
      }

      id = R.id.invite_success_container;
      FrameLayout inviteSuccessContainer = ViewBindings.findChildViewById(rootView, id);
      if (inviteSuccessContainer == null) {
        break missingId;
      }

      id = R.id.search_bar;
      // search_bar is the last check, so it is reported only when all eight earlier views exist.
      // With ic_progress and search_bar both missing, id still holds R.id.ic_progress at the
      // break, and that is the name thrown.
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed. The cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new FragmentInviteFromContactsBinding((ConstraintLayout) rootView, contactsToolbar,
          icDescriptionTv, icMainRv, icProgress, icResultRv, icSearchView, icSuccessMsg,
          inviteSuccessContainer, searchBar);
    }
    // Only a break reaches this point. getResourceName yields the full resource name, so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
