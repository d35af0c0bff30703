/*
 * Builds LastMonthViewModel instances from journal and entry repository providers: get draws one
 * instance from each provider and hands them to newInstance, which calls the constructor, so each
 * get yields a new view model.
 */
package com.melmelin.feature.activity.lastmonth;

import com.melmelin.domain.repository.EntryRepository;
import com.melmelin.domain.repository.JournalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LastMonthViewModel_Factory implements Factory<LastMonthViewModel> {
  private final Provider<JournalRepository> journalRepositoryProvider;

  private final Provider<EntryRepository> entryRepositoryProvider;

  public LastMonthViewModel_Factory(Provider<JournalRepository> journalRepositoryProvider,
      Provider<EntryRepository> entryRepositoryProvider) {
    this.journalRepositoryProvider = journalRepositoryProvider;
    this.entryRepositoryProvider = entryRepositoryProvider;
  }

  @Override
  public LastMonthViewModel get() {
    // Arguments go journal repository first, then entry repository, matching newInstance and the
    // constructor; the differing types keep the two from being swapped silently.
    return newInstance(journalRepositoryProvider.get(), entryRepositoryProvider.get());
  }

  public static LastMonthViewModel_Factory create(
      Provider<JournalRepository> journalRepositoryProvider,
      Provider<EntryRepository> entryRepositoryProvider) {
    return new LastMonthViewModel_Factory(journalRepositoryProvider, entryRepositoryProvider);
  }

  // Static so callers with both repositories in hand can construct the view model directly.
  public static LastMonthViewModel newInstance(JournalRepository journalRepository,
      EntryRepository entryRepository) {
    return new LastMonthViewModel(journalRepository, entryRepository);
  }
}
