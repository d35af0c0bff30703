/*
 * Declares the one method a component implements to inject a FollowFamilyFragment.
 */
package com.melmelin.feature.modals.followfamily;

public interface FollowFamilyFragment_GeneratedInjector {
  void injectFollowFamilyFragment(FollowFamilyFragment followFamilyFragment);
}
