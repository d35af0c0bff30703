/*
 * Builds DayMomentDateViewModel instances from four providers: entry repository, preferences
 * repository, GetIsAtLeastCohoUseCase and subscription repository. The constructor and create only
 * store the providers, and nothing is resolved until get runs. get pulls one value from each
 * provider and hands them to newInstance, which forwards them to the view model constructor in the
 * same order. A change to that constructor's parameter list has to be mirrored in the fields, get,
 * create and newInstance.
 */
package com.melmelin.feature.daymoment.date;

import com.melmelin.domain.repository.EntryRepository;
import com.melmelin.domain.repository.PreferencesRepository;
import com.melmelin.domain.repository.SubscriptionRepository;
import com.melmelin.domain.usecase.user.GetIsAtLeastCohoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DayMomentDateViewModel_Factory implements Factory<DayMomentDateViewModel> {
  /**
   * Providers are held rather than values, so each get call can draw fresh dependencies.
   */
  private final Provider<EntryRepository> entryRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public DayMomentDateViewModel_Factory(Provider<EntryRepository> entryRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.entryRepositoryProvider = entryRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.getIsAtLeastCohoUseCaseProvider = getIsAtLeastCohoUseCaseProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public DayMomentDateViewModel get() {
    // Every call builds a new view model. The arguments follow the constructor's declared order:
    // entry, preferences, use case, subscription.
    return newInstance(entryRepositoryProvider.get(), preferencesRepositoryProvider.get(), getIsAtLeastCohoUseCaseProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static DayMomentDateViewModel_Factory create(
      Provider<EntryRepository> entryRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    // Stores the providers without checking them. A null provider only fails, with a
    // NullPointerException, when get dereferences it.
    return new DayMomentDateViewModel_Factory(entryRepositoryProvider, preferencesRepositoryProvider, getIsAtLeastCohoUseCaseProvider, subscriptionRepositoryProvider);
  }

  public static DayMomentDateViewModel newInstance(EntryRepository entryRepository,
      PreferencesRepository preferencesRepository,
      GetIsAtLeastCohoUseCase getIsAtLeastCohoUseCase,
      SubscriptionRepository subscriptionRepository) {
    // Accepts already-resolved values, so a view model can be built without any providers.
    return new DayMomentDateViewModel(entryRepository, preferencesRepository, getIsAtLeastCohoUseCase, subscriptionRepository);
  }
}
