/*
 * Supplies the two navigation actions that leave the accept-invite screen, one toward match and
 * one toward sign-up, each an argument-free ActionOnlyNavDirections wrapping a fixed action id.
 */
package com.melmelin.feature.acceptinvite;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.melmelin.R;

public class AcceptInviteFragmentDirections {
  private AcceptInviteFragmentDirections() {
  }

  public static NavDirections acceptInviteToMatch() {
    return new ActionOnlyNavDirections(R.id.accept_invite_to_match);
  }

  public static NavDirections acceptInviteToSignUp() {
    return new ActionOnlyNavDirections(R.id.accept_invite_to_sign_up);
  }
}
