/*
 * Builds a ProfileViewModel for Dagger from providers of the user repository, the preferences
 * repository and the logout use case. The constructor only stores the providers. Each get call
 * resolves all three and constructs a fresh view model, so whether instances are shared depends on
 * how the providers are scoped.
 */
package com.melmelin.feature.more.profile;

import com.melmelin.domain.repository.PreferencesRepository;
import com.melmelin.domain.repository.UserRepository;
import com.melmelin.domain.usecase.LogoutUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public ProfileViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The arguments follow the constructor's order: user repository, preferences repository,
    // logout use case.
    return newInstance(userRepositoryProvider.get(), preferencesRepositoryProvider.get(), logoutUseCaseProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new ProfileViewModel_Factory(userRepositoryProvider, preferencesRepositoryProvider, logoutUseCaseProvider);
  }

  /**
   * Builds the view model straight from ready dependencies, for callers that do not go through
   * providers.
   */
  public static ProfileViewModel newInstance(UserRepository userRepository,
      PreferencesRepository preferencesRepository, LogoutUseCase logoutUseCase) {
    return new ProfileViewModel(userRepository, preferencesRepository, logoutUseCase);
  }
}
