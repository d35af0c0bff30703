/*
 * Declares the one method a component calls to inject a LoginFragment.
 */
package com.melmelin.feature.onboarding.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
