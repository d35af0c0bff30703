/*
 * Builds DebugUserViewModel instances for Dagger from three stored providers: a DebugRepository, a
 * PreferencesRepository and a LogoutUseCase. get resolves each provider and passes the results to
 * newInstance, which calls the constructor in the same argument order. create is the static entry
 * that wraps given providers into a new factory.
 */
package com.melmelin.feature.more.debug.debuguser;

import com.melmelin.domain.repository.DebugRepository;
import com.melmelin.domain.repository.PreferencesRepository;
import com.melmelin.domain.usecase.LogoutUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugUserViewModel_Factory implements Factory<DebugUserViewModel> {
  private final Provider<DebugRepository> debugRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * Only stores the providers; none is called until get runs.
   */
  public DebugUserViewModel_Factory(Provider<DebugRepository> debugRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.debugRepositoryProvider = debugRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public DebugUserViewModel get() {
    // Arguments are evaluated left to right on every call, so a provider that throws stops
    // construction and the later providers are not called.
    return newInstance(debugRepositoryProvider.get(), preferencesRepositoryProvider.get(), logoutUseCaseProvider.get());
  }

  public static DebugUserViewModel_Factory create(
      Provider<DebugRepository> debugRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new DebugUserViewModel_Factory(debugRepositoryProvider, preferencesRepositoryProvider, logoutUseCaseProvider);
  }

  /**
   * Builds the view model from already resolved values, so it needs no providers; parameters map
   * positionally onto the constructor.
   */
  public static DebugUserViewModel newInstance(DebugRepository debugRepository,
      PreferencesRepository preferencesRepository, LogoutUseCase logoutUseCase) {
    return new DebugUserViewModel(debugRepository, preferencesRepository, logoutUseCase);
  }
}
