/*
 * Declares the one method a component calls to inject a JoinUsFragment.
 */
package com.melmelin.feature.onboarding.accountcreation.join;

public interface JoinUsFragment_GeneratedInjector {
  void injectJoinUsFragment(JoinUsFragment joinUsFragment);
}
