/*
 * Builds ActivityFiltersViewModel instances from a JournalRepository provider: get fetches a
 * repository and forwards it to newInstance, which calls the constructor, so every get yields a
 * new view model while the factory itself holds only the provider.
 */
package com.melmelin.feature.activity.filters;

import com.melmelin.domain.repository.JournalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityFiltersViewModel_Factory implements Factory<ActivityFiltersViewModel> {
  private final Provider<JournalRepository> journalRepositoryProvider;

  public ActivityFiltersViewModel_Factory(Provider<JournalRepository> journalRepositoryProvider) {
    this.journalRepositoryProvider = journalRepositoryProvider;
  }

  @Override
  public ActivityFiltersViewModel get() {
    return newInstance(journalRepositoryProvider.get());
  }

  public static ActivityFiltersViewModel_Factory create(
      Provider<JournalRepository> journalRepositoryProvider) {
    return new ActivityFiltersViewModel_Factory(journalRepositoryProvider);
  }

  // Static path for callers that already hold a JournalRepository and need no provider.
  public static ActivityFiltersViewModel newInstance(JournalRepository journalRepository) {
    return new ActivityFiltersViewModel(journalRepository);
  }
}
