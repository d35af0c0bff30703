/*
 * Builds a RenameJournalViewModel for Dagger from a journal repository provider and a saved state
 * provider. Both providers are kept from construction. Each get resolves them again and returns a
 * new view model.
 */
package com.melmelin.feature.more.journal.rename;

import androidx.lifecycle.SavedStateHandle;

import com.melmelin.domain.repository.JournalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RenameJournalViewModel_Factory implements Factory<RenameJournalViewModel> {
  private final Provider<JournalRepository> journalRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateProvider;

  public RenameJournalViewModel_Factory(Provider<JournalRepository> journalRepositoryProvider,
      Provider<SavedStateHandle> savedStateProvider) {
    this.journalRepositoryProvider = journalRepositoryProvider;
    this.savedStateProvider = savedStateProvider;
  }

  @Override
  public RenameJournalViewModel get() {
    // The repository is passed before the saved state here, which follows this view model's
    // constructor rather than the order used by the notification settings factory.
    return newInstance(journalRepositoryProvider.get(), savedStateProvider.get());
  }

  public static RenameJournalViewModel_Factory create(
      Provider<JournalRepository> journalRepositoryProvider,
      Provider<SavedStateHandle> savedStateProvider) {
    return new RenameJournalViewModel_Factory(journalRepositoryProvider, savedStateProvider);
  }

  public static RenameJournalViewModel newInstance(JournalRepository journalRepository,
      SavedStateHandle savedState) {
    return new RenameJournalViewModel(journalRepository, savedState);
  }
}
