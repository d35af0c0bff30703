/*
 * Builds DayMomentSingleViewModel instances from providers for the entry, preferences and
 * subscription repositories and a SavedStateHandle. The constructor and create only store the
 * providers. get resolves each one and passes the values to newInstance, which calls the view
 * model constructor in that same order. Any change to the constructor's parameters has to be
 * repeated in every method here.
 */
package com.melmelin.feature.daymoment.single;

import androidx.lifecycle.SavedStateHandle;

import com.melmelin.domain.repository.EntryRepository;
import com.melmelin.domain.repository.PreferencesRepository;
import com.melmelin.domain.repository.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DayMomentSingleViewModel_Factory implements Factory<DayMomentSingleViewModel> {
  private final Provider<EntryRepository> entryRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  /**
   * The SavedStateHandle provider supplies the saved state the view model is constructed with.
   */
  private final Provider<SavedStateHandle> savedStateProvider;

  public DayMomentSingleViewModel_Factory(Provider<EntryRepository> entryRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SavedStateHandle> savedStateProvider) {
    this.entryRepositoryProvider = entryRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.savedStateProvider = savedStateProvider;
  }

  @Override
  public DayMomentSingleViewModel get() {
    // Each call resolves all four providers and returns a new view model.
    return newInstance(entryRepositoryProvider.get(), preferencesRepositoryProvider.get(), subscriptionRepositoryProvider.get(), savedStateProvider.get());
  }

  public static DayMomentSingleViewModel_Factory create(
      Provider<EntryRepository> entryRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SavedStateHandle> savedStateProvider) {
    // Stores the providers without checks; a null one fails only when get calls it.
    return new DayMomentSingleViewModel_Factory(entryRepositoryProvider, preferencesRepositoryProvider, subscriptionRepositoryProvider, savedStateProvider);
  }

  public static DayMomentSingleViewModel newInstance(EntryRepository entryRepository,
      PreferencesRepository preferencesRepository,
      SubscriptionRepository subscriptionRepository, SavedStateHandle savedState) {
    // Takes resolved values directly, skipping the providers.
    return new DayMomentSingleViewModel(entryRepository, preferencesRepository, subscriptionRepository, savedState);
  }
}
