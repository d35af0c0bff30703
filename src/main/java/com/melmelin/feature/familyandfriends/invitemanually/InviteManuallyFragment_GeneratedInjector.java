/*
 * Declares the hook through which a Hilt component injects an InviteManuallyFragment.
 */
package com.melmelin.feature.familyandfriends.invitemanually;

public interface InviteManuallyFragment_GeneratedInjector {
  void injectInviteManuallyFragment(InviteManuallyFragment inviteManuallyFragment);
}
