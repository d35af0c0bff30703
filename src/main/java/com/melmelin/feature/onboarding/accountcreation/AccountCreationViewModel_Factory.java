/*
 * Builds AccountCreationViewModel instances from an AuthenticateRepository provider. get()
 * resolves the repository on every call and passes it to newInstance, and create() is a static
 * form of the constructor.
 */
package com.melmelin.feature.onboarding.accountcreation;

import com.melmelin.domain.repository.AuthenticateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountCreationViewModel_Factory implements Factory<AccountCreationViewModel> {
  private final Provider<AuthenticateRepository> authenticateRepositoryProvider;

  public AccountCreationViewModel_Factory(
      Provider<AuthenticateRepository> authenticateRepositoryProvider) {
    this.authenticateRepositoryProvider = authenticateRepositoryProvider;
  }

  @Override
  public AccountCreationViewModel get() {
    return newInstance(authenticateRepositoryProvider.get());
  }

  public static AccountCreationViewModel_Factory create(
      Provider<AuthenticateRepository> authenticateRepositoryProvider) {
    return new AccountCreationViewModel_Factory(authenticateRepositoryProvider);
  }

  /**
   * Constructs the view model directly from a repository the caller already holds, bypassing the
   * provider.
   */
  public static AccountCreationViewModel newInstance(
      AuthenticateRepository authenticateRepository) {
    return new AccountCreationViewModel(authenticateRepository);
  }
}
