/*
 * Builds JournalSettingsViewModel instances for Dagger from nine stored providers: a
 * SavedStateHandle, three repositories (journal, preferences, entry), three user checks
 * (GetIsAtLeastCohoUseCase, GetIsJournalOwnerUseCase, OwnsAnyJournalUseCase) and two sync use
 * cases (followers, journals). create wraps given providers into a new factory, get resolves every
 * provider, and newInstance passes the resolved values to the constructor. The same nine-position
 * order runs through the constructor, create, get and newInstance, so adding or moving a
 * dependency means changing all four together.
 */
package com.melmelin.feature.more.journal;

import androidx.lifecycle.SavedStateHandle;

import com.melmelin.domain.repository.EntryRepository;
import com.melmelin.domain.repository.JournalRepository;
import com.melmelin.domain.repository.PreferencesRepository;
import com.melmelin.domain.usecase.SyncFollowersUseCase;
import com.melmelin.domain.usecase.SyncJournalsUseCase;
import com.melmelin.domain.usecase.user.GetIsAtLeastCohoUseCase;
import com.melmelin.domain.usecase.user.GetIsJournalOwnerUseCase;
import com.melmelin.domain.usecase.user.OwnsAnyJournalUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JournalSettingsViewModel_Factory implements Factory<JournalSettingsViewModel> {
  /**
   * Supplies the SavedStateHandle given to each new view model; like the other providers it is
   * asked again on every get rather than cached here.
   */
  private final Provider<SavedStateHandle> savedStateProvider;

  private final Provider<JournalRepository> journalRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<EntryRepository> entryRepositoryProvider;

  private final Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider;

  private final Provider<GetIsJournalOwnerUseCase> getIsJournalOwnerUseCaseProvider;

  private final Provider<OwnsAnyJournalUseCase> ownsAnyJournalUseCaseProvider;

  private final Provider<SyncFollowersUseCase> syncFollowersUseCaseProvider;

  private final Provider<SyncJournalsUseCase> syncJournalsUseCaseProvider;

  /**
   * Only stores the nine providers; none is called here, so a dependency that cannot yet be
   * supplied fails at get, not at construction.
   */
  public JournalSettingsViewModel_Factory(Provider<SavedStateHandle> savedStateProvider,
      Provider<JournalRepository> journalRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<EntryRepository> entryRepositoryProvider,
      Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider,
      Provider<GetIsJournalOwnerUseCase> getIsJournalOwnerUseCaseProvider,
      Provider<OwnsAnyJournalUseCase> ownsAnyJournalUseCaseProvider,
      Provider<SyncFollowersUseCase> syncFollowersUseCaseProvider,
      Provider<SyncJournalsUseCase> syncJournalsUseCaseProvider) {
    this.savedStateProvider = savedStateProvider;
    this.journalRepositoryProvider = journalRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.entryRepositoryProvider = entryRepositoryProvider;
    this.getIsAtLeastCohoUseCaseProvider = getIsAtLeastCohoUseCaseProvider;
    this.getIsJournalOwnerUseCaseProvider = getIsJournalOwnerUseCaseProvider;
    this.ownsAnyJournalUseCaseProvider = ownsAnyJournalUseCaseProvider;
    this.syncFollowersUseCaseProvider = syncFollowersUseCaseProvider;
    this.syncJournalsUseCaseProvider = syncJournalsUseCaseProvider;
  }

  @Override
  public JournalSettingsViewModel get() {
    // Arguments are evaluated left to right on every call, so the SavedStateHandle is resolved
    // first and the SyncJournalsUseCase last; if any provider throws, no view model is built and
    // the providers after it are not called.
    return newInstance(savedStateProvider.get(), journalRepositoryProvider.get(), preferencesRepositoryProvider.get(), entryRepositoryProvider.get(), getIsAtLeastCohoUseCaseProvider.get(), getIsJournalOwnerUseCaseProvider.get(), ownsAnyJournalUseCaseProvider.get(), syncFollowersUseCaseProvider.get(), syncJournalsUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same nine-position order.
   */
  public static JournalSettingsViewModel_Factory create(Provider<SavedStateHandle> savedStateProvider,
      Provider<JournalRepository> journalRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<EntryRepository> entryRepositoryProvider,
      Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider,
      Provider<GetIsJournalOwnerUseCase> getIsJournalOwnerUseCaseProvider,
      Provider<OwnsAnyJournalUseCase> ownsAnyJournalUseCaseProvider,
      Provider<SyncFollowersUseCase> syncFollowersUseCaseProvider,
      Provider<SyncJournalsUseCase> syncJournalsUseCaseProvider) {
    return new JournalSettingsViewModel_Factory(savedStateProvider, journalRepositoryProvider, preferencesRepositoryProvider, entryRepositoryProvider, getIsAtLeastCohoUseCaseProvider, getIsJournalOwnerUseCaseProvider, ownsAnyJournalUseCaseProvider, syncFollowersUseCaseProvider, syncJournalsUseCaseProvider);
  }

  /**
   * Builds the view model from already resolved values, so a caller can use it without any
   * providers; parameters map positionally onto the constructor in the order get supplies them.
   */
  public static JournalSettingsViewModel newInstance(SavedStateHandle savedState,
      JournalRepository journalRepository, PreferencesRepository preferencesRepository,
      EntryRepository entryRepository, GetIsAtLeastCohoUseCase getIsAtLeastCohoUseCase,
      GetIsJournalOwnerUseCase getIsJournalOwnerUseCase, OwnsAnyJournalUseCase ownsAnyJournalUseCase,
      SyncFollowersUseCase syncFollowersUseCase, SyncJournalsUseCase syncJournalsUseCase) {
    return new JournalSettingsViewModel(savedState, journalRepository, preferencesRepository, entryRepository, getIsAtLeastCohoUseCase, getIsJournalOwnerUseCase, ownsAnyJournalUseCase, syncFollowersUseCase, syncJournalsUseCase);
  }
}
