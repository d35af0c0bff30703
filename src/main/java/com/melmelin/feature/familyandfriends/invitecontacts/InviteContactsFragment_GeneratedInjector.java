/*
 * Declares one method that takes an InviteContactsFragment so that an injecting component can fill
 * its fields.
 */
package com.melmelin.feature.familyandfriends.invitecontacts;

public interface InviteContactsFragment_GeneratedInjector {
  void injectInviteContactsFragment(InviteContactsFragment inviteContactsFragment);
}
