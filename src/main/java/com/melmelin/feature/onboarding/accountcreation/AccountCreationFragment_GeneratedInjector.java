/*
 * Declares a single injection entry point that takes an AccountCreationFragment instance.
 */
package com.melmelin.feature.onboarding.accountcreation;

public interface AccountCreationFragment_GeneratedInjector {
  void injectAccountCreationFragment(AccountCreationFragment accountCreationFragment);
}
