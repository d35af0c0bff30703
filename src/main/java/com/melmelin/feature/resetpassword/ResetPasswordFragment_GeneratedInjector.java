/*
 * Declares the method that supplies ResetPasswordFragment with its injected dependencies.
 */
package com.melmelin.feature.resetpassword;

public interface ResetPasswordFragment_GeneratedInjector {
  void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment);
}
