/*
 * Declares the method a Hilt component calls to inject ProfileFragment's dependencies.
 */
package com.melmelin.feature.more.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
