/*
 * Gives typed access to the subscription invite screen: a CoordinatorLayout root with an
 * illustration, two invite buttons, a toolbar, and title and description text. Both inflate
 * overloads end in bind. bind resolves the six children by ID in a fixed order, then builds an
 * instance holding them or throws for the first ID not found. The two buttons are held as
 * different classes, so each must match its declared type for binding to succeed.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.melmelin.R;

public final class FragmentManageSubscriptionInviteBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView manageSubscriberIllustration;

  /**
   * Held as MaterialButton, so the view with this ID must be a MaterialButton or subclass. A plain
   * AppCompatButton here would fail bind with ClassCastException.
   */
  @NonNull
  public final MaterialButton manageSubscriberInviteContactsButton;

  /**
   * Held only as AppCompatButton. A MaterialButton with this ID would also bind, since
   * MaterialButton extends AppCompatButton.
   */
  @NonNull
  public final AppCompatButton manageSubscriberInviteManualButton;

  /**
   * Shares its ID name with other screens' toolbars. Lookups stay inside this root, so the name
   * does not clash.
   */
  @NonNull
  public final Toolbar manageSubscriberToolbar;

  @NonNull
  public final TextView manageSubscriptionInviteDesc;

  @NonNull
  public final TextView manageSubscriptionInviteTitle;

  private FragmentManageSubscriptionInviteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView manageSubscriberIllustration,
      @NonNull MaterialButton manageSubscriberInviteContactsButton,
      @NonNull AppCompatButton manageSubscriberInviteManualButton,
      @NonNull Toolbar manageSubscriberToolbar, @NonNull TextView manageSubscriptionInviteDesc,
      @NonNull TextView manageSubscriptionInviteTitle) {
    this.rootView = rootView;
    this.manageSubscriberIllustration = manageSubscriberIllustration;
    this.manageSubscriberInviteContactsButton = manageSubscriberInviteContactsButton;
    this.manageSubscriberInviteManualButton = manageSubscriberInviteManualButton;
    this.manageSubscriberToolbar = manageSubscriberToolbar;
    this.manageSubscriptionInviteDesc = manageSubscriptionInviteDesc;
    this.manageSubscriptionInviteTitle = manageSubscriptionInviteTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageSubscriptionInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, returning a detached root without parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageSubscriptionInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater only uses parent for layout params. The addView
    // below does the attaching and throws NullPointerException if attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_manage_subscription_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageSubscriptionInviteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each search means a null lookup breaks out with id naming that view. Of
    // the six lookups, the first missing in this order is the one reported.
    missingId: {
      id = R.id.manage_subscriber_illustration;
      ImageView manageSubscriberIllustration = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriberIllustration == null) {
        break missingId;
      }

      id = R.id.manage_subscriber_invite_contacts_button;
      // The assignment casts the found view to MaterialButton. A wrong class raises
      // ClassCastException here rather than the missing-ID exception.
      MaterialButton manageSubscriberInviteContactsButton = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriberInviteContactsButton == null) {
        break missingId;
      }

      id = R.id.manage_subscriber_invite_manual_button;
      AppCompatButton manageSubscriberInviteManualButton = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriberInviteManualButton == null) {
        break missingId;
      }

      id = R.id.manage_subscriber_toolbar;
      Toolbar manageSubscriberToolbar = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriberToolbar == null) {
        break missingId;
      }

      id = R.id.manage_subscription_invite_desc;
      TextView manageSubscriptionInviteDesc = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriptionInviteDesc == null) {
        break missingId;
      }

      id = R.id.manage_subscription_invite_title;
      TextView manageSubscriptionInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriptionInviteTitle == null) {
        break missingId;
      }

      // Needs the bound root to be a CoordinatorLayout. Any other root class throws
      // ClassCastException after every child was found.
      return new FragmentManageSubscriptionInviteBinding((CoordinatorLayout) rootView,
          manageSubscriberIllustration, manageSubscriberInviteContactsButton,
          manageSubscriberInviteManualButton, manageSubscriberToolbar, manageSubscriptionInviteDesc,
          manageSubscriptionInviteTitle);
    }
    // Builds the message from the full resource name of the failed ID, for example one ending in
    // id/manage_subscriber_invite_manual_button if the manual invite button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
