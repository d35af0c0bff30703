/*
 * Builds DayMomentUserViewModel instances for Dagger from three providers that are stored at
 * construction. get() pulls a value from each provider on every call and hands the three to
 * newInstance, the only place here that calls the ViewModel constructor. create() and the public
 * constructor are two equivalent ways to wire the providers in.
 */
package com.melmelin.feature.daymoment.user;

import androidx.lifecycle.SavedStateHandle;

import com.melmelin.domain.repository.FollowerRepository;
import com.melmelin.domain.repository.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DayMomentUserViewModel_Factory implements Factory<DayMomentUserViewModel> {
  private final Provider<FollowerRepository> followerRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public DayMomentUserViewModel_Factory(
      Provider<FollowerRepository> followerRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.followerRepositoryProvider = followerRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DayMomentUserViewModel get() {
    // Providers are read in the constructor's parameter order. Whether repeated calls share
    // repository instances depends on how each provider is scoped, not on this class.
    return newInstance(followerRepositoryProvider.get(), preferencesRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static DayMomentUserViewModel_Factory create(
      Provider<FollowerRepository> followerRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DayMomentUserViewModel_Factory(followerRepositoryProvider, preferencesRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Takes already resolved values, so callers that hold the dependencies directly can skip the
   * providers. Its parameter list must stay in step with the DayMomentUserViewModel constructor.
   */
  public static DayMomentUserViewModel newInstance(FollowerRepository followerRepository,
      PreferencesRepository preferencesRepository, SavedStateHandle savedStateHandle) {
    return new DayMomentUserViewModel(followerRepository, preferencesRepository, savedStateHandle);
  }
}
