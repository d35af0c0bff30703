/*
 * Declares one method that takes a FollowerDetailsFragment so that an injecting component can fill
 * its dependencies.
 */
package com.melmelin.feature.familyandfriends.followerdetails;

public interface FollowerDetailsFragment_GeneratedInjector {
  void injectFollowerDetailsFragment(FollowerDetailsFragment followerDetailsFragment);
}
