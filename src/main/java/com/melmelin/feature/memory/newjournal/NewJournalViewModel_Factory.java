/*
 * Builds NewJournalViewModel instances through the Factory contract. Providers for preferences,
 * journals and the two sync use cases are stored at construction. get() resolves each one once per
 * call and passes the results to newInstance, which invokes the constructor. create is a static
 * form of the constructor, and newInstance serves callers that already hold the dependencies.
 */
package com.melmelin.feature.memory.newjournal;

import com.melmelin.domain.repository.JournalRepository;
import com.melmelin.domain.repository.PreferencesRepository;
import com.melmelin.domain.usecase.SyncFollowersUseCase;
import com.melmelin.domain.usecase.SyncJournalsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewJournalViewModel_Factory implements Factory<NewJournalViewModel> {
  // Kept as providers so no dependency is built until get() asks for one.
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<JournalRepository> journalRepositoryProvider;

  private final Provider<SyncFollowersUseCase> syncFollowersUseCaseProvider;

  private final Provider<SyncJournalsUseCase> syncJournalsUseCaseProvider;

  public NewJournalViewModel_Factory(Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<JournalRepository> journalRepositoryProvider,
      Provider<SyncFollowersUseCase> syncFollowersUseCaseProvider,
      Provider<SyncJournalsUseCase> syncJournalsUseCaseProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.journalRepositoryProvider = journalRepositoryProvider;
    this.syncFollowersUseCaseProvider = syncFollowersUseCaseProvider;
    this.syncJournalsUseCaseProvider = syncJournalsUseCaseProvider;
  }

  @Override
  public NewJournalViewModel get() {
    // A new NewJournalViewModel comes back on every call; nothing is cached in the factory.
    return newInstance(preferencesRepositoryProvider.get(), journalRepositoryProvider.get(), syncFollowersUseCaseProvider.get(), syncJournalsUseCaseProvider.get());
  }

  // Equivalent to calling the public constructor with the same four providers.
  public static NewJournalViewModel_Factory create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<JournalRepository> journalRepositoryProvider,
      Provider<SyncFollowersUseCase> syncFollowersUseCaseProvider,
      Provider<SyncJournalsUseCase> syncJournalsUseCaseProvider) {
    return new NewJournalViewModel_Factory(preferencesRepositoryProvider, journalRepositoryProvider, syncFollowersUseCaseProvider, syncJournalsUseCaseProvider);
  }

  // Parameter order follows the NewJournalViewModel constructor; adding or removing a constructor
  // dependency means changing this method, get(), the fields and both creation paths together.
  public static NewJournalViewModel newInstance(PreferencesRepository preferencesRepository,
      JournalRepository journalRepository, SyncFollowersUseCase syncFollowersUseCase,
      SyncJournalsUseCase syncJournalsUseCase) {
    return new NewJournalViewModel(preferencesRepository, journalRepository, syncFollowersUseCase, syncJournalsUseCase);
  }
}
