/*
 * Declares the one hook through which Hilt fills a FamFriendsFragment's injected members.
 */
package com.melmelin.feature.familyandfriends;

public interface FamFriendsFragment_GeneratedInjector {
  void injectFamFriendsFragment(FamFriendsFragment famFriendsFragment);
}
