/*
 * Builds ResetPasswordViewModel objects by taking a UserRepository from a Provider each time get()
 * is called. create wraps a provider in a factory, and newInstance holds the constructor call, so
 * callers that already have a repository can skip the provider.
 */
package com.melmelin.feature.resetpassword;

import com.melmelin.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ResetPasswordViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    // The provider is queried again on every call and a new view model is returned each time;
    // nothing is cached in this factory.
    return newInstance(userRepositoryProvider.get());
  }

  public static ResetPasswordViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ResetPasswordViewModel_Factory(userRepositoryProvider);
  }

  public static ResetPasswordViewModel newInstance(UserRepository userRepository) {
    return new ResetPasswordViewModel(userRepository);
  }
}
