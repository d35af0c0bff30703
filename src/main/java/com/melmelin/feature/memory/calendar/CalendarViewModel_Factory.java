/*
 * Builds CalendarViewModel instances through the Factory contract. The four providers are stored
 * at construction and resolved only inside get(). get() pulls one value from each provider and
 * passes them to newInstance, which calls the ViewModel constructor. create is a static equivalent
 * of the constructor. newInstance can also be called on its own by code that already holds the
 * four dependencies.
 */
package com.melmelin.feature.memory.calendar;

import com.melmelin.domain.repository.EntryRepository;
import com.melmelin.domain.repository.PreferencesRepository;
import com.melmelin.domain.repository.SubscriptionRepository;
import com.melmelin.domain.usecase.user.GetIsAtLeastCohoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CalendarViewModel_Factory implements Factory<CalendarViewModel> {
  // Providers are kept unresolved so that each dependency is looked up at get() time, not when the
  // factory is built.
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<EntryRepository> entryRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider;

  public CalendarViewModel_Factory(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<EntryRepository> entryRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.entryRepositoryProvider = entryRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.getIsAtLeastCohoUseCaseProvider = getIsAtLeastCohoUseCaseProvider;
  }

  @Override
  public CalendarViewModel get() {
    // Each call resolves all four providers in field order and returns a new ViewModel; the
    // factory keeps no reference to what it returns.
    return newInstance(preferencesRepositoryProvider.get(), entryRepositoryProvider.get(), subscriptionRepositoryProvider.get(), getIsAtLeastCohoUseCaseProvider.get());
  }

  // Same result as the public constructor, offered as a static call.
  public static CalendarViewModel_Factory create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<EntryRepository> entryRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider) {
    return new CalendarViewModel_Factory(preferencesRepositoryProvider, entryRepositoryProvider, subscriptionRepositoryProvider, getIsAtLeastCohoUseCaseProvider);
  }

  // Skips the providers entirely; the parameter order mirrors the CalendarViewModel constructor,
  // so both must change together.
  public static CalendarViewModel newInstance(PreferencesRepository preferencesRepository,
      EntryRepository entryRepository, SubscriptionRepository subscriptionRepository,
      GetIsAtLeastCohoUseCase getIsAtLeastCohoUseCase) {
    return new CalendarViewModel(preferencesRepository, entryRepository, subscriptionRepository, getIsAtLeastCohoUseCase);
  }
}
