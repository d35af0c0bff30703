/*
 * Builds LimitViewModel objects for Dagger from three stored providers: an activity repository, a
 * preferences repository and a limit-checking use case. The constructor or the static create
 * stores the providers. Each get call asks every provider for a value and passes the three values
 * to newInstance, which calls the view model's constructor.
 */
package com.melmelin.feature.limits;

import com.melmelin.domain.repository.ActivityRepository;
import com.melmelin.domain.repository.PreferencesRepository;
import com.melmelin.domain.usecase.CheckLimitsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LimitViewModel_Factory implements Factory<LimitViewModel> {
  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<CheckLimitsUseCase> checkLimitsUseCaseProvider;

  public LimitViewModel_Factory(Provider<ActivityRepository> activityRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<CheckLimitsUseCase> checkLimitsUseCaseProvider) {
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.checkLimitsUseCaseProvider = checkLimitsUseCaseProvider;
  }

  @Override
  public LimitViewModel get() {
    // A new LimitViewModel is built on every call, and nothing is cached here. The arguments are
    // read in the order the constructor expects them, and each value is whatever its provider
    // returns at that moment.
    return newInstance(activityRepositoryProvider.get(), preferencesRepositoryProvider.get(), checkLimitsUseCaseProvider.get());
  }

  /**
   * Static shortcut that lets callers obtain a factory without writing new.
   */
  public static LimitViewModel_Factory create(
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<CheckLimitsUseCase> checkLimitsUseCaseProvider) {
    return new LimitViewModel_Factory(activityRepositoryProvider, preferencesRepositoryProvider, checkLimitsUseCaseProvider);
  }

  /**
   * Direct construction path that skips the providers, for callers that already hold the three
   * dependencies.
   */
  public static LimitViewModel newInstance(ActivityRepository activityRepository,
      PreferencesRepository preferencesRepository, CheckLimitsUseCase checkLimitsUseCase) {
    return new LimitViewModel(activityRepository, preferencesRepository, checkLimitsUseCase);
  }
}
