/*
 * Builds LoginViewModel instances from an AuthenticateRepository. get() draws a value from the
 * stored Provider and passes it to newInstance, which calls the one-argument constructor. create()
 * wraps the Provider in a factory.
 */
package com.melmelin.feature.onboarding.login;

import com.melmelin.domain.repository.AuthenticateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AuthenticateRepository> authenticateRepositoryProvider;

  public LoginViewModel_Factory(Provider<AuthenticateRepository> authenticateRepositoryProvider) {
    this.authenticateRepositoryProvider = authenticateRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each call constructs a fresh view model; whether the repository is shared is up to its
    // Provider.
    return newInstance(authenticateRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<AuthenticateRepository> authenticateRepositoryProvider) {
    return new LoginViewModel_Factory(authenticateRepositoryProvider);
  }

  public static LoginViewModel newInstance(AuthenticateRepository authenticateRepository) {
    return new LoginViewModel(authenticateRepository);
  }
}
