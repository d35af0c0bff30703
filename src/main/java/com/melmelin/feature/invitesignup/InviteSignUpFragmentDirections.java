/*
 * Wraps the action id accept_invite_to_notification in a NavDirections with no arguments; the
 * private constructor leaves only the static method.
 */
package com.melmelin.feature.invitesignup;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.melmelin.R;

public class InviteSignUpFragmentDirections {
  private InviteSignUpFragmentDirections() {
  }

  public static NavDirections acceptInviteToNotification() {
    return new ActionOnlyNavDirections(R.id.accept_invite_to_notification);
  }
}
