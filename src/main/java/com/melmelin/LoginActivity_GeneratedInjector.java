package com.melmelin;

/**
 * A component implementing this fills LoginActivity's injected fields on request.
 */
public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity activity);
}
