/*
 * Builds SettingsViewModel instances for Dagger from six providers: user, journal, sync and
 * preferences repositories, a WorkManager and a GetEntriesWorkersManager. The constructor only
 * stores the providers, and nothing is resolved until get() runs. get() then pulls one value from
 * each provider and passes them to newInstance. create() is a static equivalent of the
 * constructor, and newInstance() lets callers that already hold the six dependencies build the
 * view model without any provider.
 */
package com.melmelin.feature.more.settings;

import androidx.work.WorkManager;

import com.melmelin.domain.repository.JournalRepository;
import com.melmelin.domain.repository.PreferencesRepository;
import com.melmelin.domain.repository.SyncRepository;
import com.melmelin.domain.repository.UserRepository;
import com.melmelin.sync.entries.GetEntriesWorkersManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<JournalRepository> journalRepositoryProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<SyncRepository> syncRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<GetEntriesWorkersManager> getEntriesWorkersManagerProvider;

  public SettingsViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<JournalRepository> journalRepositoryProvider,
      Provider<WorkManager> workManagerProvider, Provider<SyncRepository> syncRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<GetEntriesWorkersManager> getEntriesWorkersManagerProvider) {
    // Providers are kept instead of their values, so each get() call receives whatever instance
    // each provider hands out at that moment.
    this.userRepositoryProvider = userRepositoryProvider;
    this.journalRepositoryProvider = journalRepositoryProvider;
    this.workManagerProvider = workManagerProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.getEntriesWorkersManagerProvider = getEntriesWorkersManagerProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Each call builds a new SettingsViewModel. The providers are queried left to right, and the
    // values are passed by position, so the order must match the SettingsViewModel constructor. If
    // any provider throws, no view model is created.
    return newInstance(userRepositoryProvider.get(), journalRepositoryProvider.get(), workManagerProvider.get(), syncRepositoryProvider.get(), preferencesRepositoryProvider.get(), getEntriesWorkersManagerProvider.get());
  }

  /**
   * Takes the same parameters in the same order as the constructor, and calls none of the
   * providers.
   */
  public static SettingsViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<JournalRepository> journalRepositoryProvider,
      Provider<WorkManager> workManagerProvider, Provider<SyncRepository> syncRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<GetEntriesWorkersManager> getEntriesWorkersManagerProvider) {
    return new SettingsViewModel_Factory(userRepositoryProvider, journalRepositoryProvider, workManagerProvider, syncRepositoryProvider, preferencesRepositoryProvider, getEntriesWorkersManagerProvider);
  }

  /**
   * Calls the SettingsViewModel constructor directly with already-built dependencies, in the
   * constructor's order.
   */
  public static SettingsViewModel newInstance(UserRepository userRepository,
      JournalRepository journalRepository, WorkManager workManager, SyncRepository syncRepository,
      PreferencesRepository preferencesRepository,
      GetEntriesWorkersManager getEntriesWorkersManager) {
    return new SettingsViewModel(userRepository, journalRepository, workManager, syncRepository, preferencesRepository, getEntriesWorkersManager);
  }
}
