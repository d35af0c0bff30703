/*
 * Builds FollowerDetailsViewModel instances for Dagger from five dependencies: two repositories,
 * two use cases and a SavedStateHandle. The constructor stores one provider per dependency, and
 * get() reads each provider once and hands the values to newInstance. newInstance then calls the
 * view model constructor. The argument order is follower repository, preferences repository,
 * GetIsAtLeastCohoUseCase, GetIsFollowerJoHoUseCase, then the saved state, and it must match that
 * constructor in every method here. The providers are the only state held.
 */
package com.melmelin.feature.familyandfriends.followerdetails;

import androidx.lifecycle.SavedStateHandle;

import com.melmelin.domain.repository.FollowerRepository;
import com.melmelin.domain.repository.PreferencesRepository;
import com.melmelin.domain.usecase.follower.GetIsFollowerJoHoUseCase;
import com.melmelin.domain.usecase.user.GetIsAtLeastCohoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowerDetailsViewModel_Factory implements Factory<FollowerDetailsViewModel> {
  private final Provider<FollowerRepository> followerRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider;

  private final Provider<GetIsFollowerJoHoUseCase> getIsFollowerJoHoUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateProvider;

  public FollowerDetailsViewModel_Factory(
      Provider<FollowerRepository> followerRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider,
      Provider<GetIsFollowerJoHoUseCase> getIsFollowerJoHoUseCaseProvider,
      Provider<SavedStateHandle> savedStateProvider) {
    this.followerRepositoryProvider = followerRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.getIsAtLeastCohoUseCaseProvider = getIsAtLeastCohoUseCaseProvider;
    this.getIsFollowerJoHoUseCaseProvider = getIsFollowerJoHoUseCaseProvider;
    this.savedStateProvider = savedStateProvider;
  }

  @Override
  public FollowerDetailsViewModel get() {
    // Providers are read left to right in constructor order, and a new view model is built on
    // every call. If one provider throws, no later provider is read and nothing is built; for
    // example, a failure in getIsAtLeastCohoUseCaseProvider leaves the JoHo use case and saved
    // state unread. Whether two view models share a dependency depends on how its provider is
    // scoped.
    return newInstance(followerRepositoryProvider.get(), preferencesRepositoryProvider.get(), getIsAtLeastCohoUseCaseProvider.get(), getIsFollowerJoHoUseCaseProvider.get(), savedStateProvider.get());
  }

  /**
   * Static counterpart of the constructor that only stores the providers, so no dependency is
   * resolved until get() is called.
   */
  public static FollowerDetailsViewModel_Factory create(
      Provider<FollowerRepository> followerRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider,
      Provider<GetIsFollowerJoHoUseCase> getIsFollowerJoHoUseCaseProvider,
      Provider<SavedStateHandle> savedStateProvider) {
    return new FollowerDetailsViewModel_Factory(followerRepositoryProvider, preferencesRepositoryProvider, getIsAtLeastCohoUseCaseProvider, getIsFollowerJoHoUseCaseProvider, savedStateProvider);
  }

  /**
   * Skips the providers and passes the five values straight to the view model constructor in the
   * same order, with no null checks of its own.
   */
  public static FollowerDetailsViewModel newInstance(FollowerRepository followerRepository,
      PreferencesRepository preferencesRepository,
      GetIsAtLeastCohoUseCase getIsAtLeastCohoUseCase,
      GetIsFollowerJoHoUseCase getIsFollowerJoHoUseCase, SavedStateHandle savedState) {
    return new FollowerDetailsViewModel(followerRepository, preferencesRepository, getIsAtLeastCohoUseCase, getIsFollowerJoHoUseCase, savedState);
  }
}
