/*
 * Wraps the action id match_invite_to_sign_up in a NavDirections with no arguments; the private
 * constructor leaves only the static method.
 */
package com.melmelin.feature.matchinvite;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.melmelin.R;

public class MatchInviteFragmentDirections {
  private MatchInviteFragmentDirections() {
  }

  public static NavDirections matchInviteToSignUp() {
    return new ActionOnlyNavDirections(R.id.match_invite_to_sign_up);
  }
}
