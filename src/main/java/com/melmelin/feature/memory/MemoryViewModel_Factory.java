/*
 * Builds MemoryViewModel objects for Dagger from nine dependencies: five repositories, two use
 * cases, a WorkManager and a CoroutineDispatcher. The constructor only stores the providers. get
 * resolves each provider and forwards the values to newInstance, which calls the MemoryViewModel
 * constructor directly. The static create is how the component builds the factory, and newInstance
 * serves callers that already hold every dependency.
 */
package com.melmelin.feature.memory;

import androidx.work.WorkManager;

import com.melmelin.domain.repository.BeanRepository;
import com.melmelin.domain.repository.JournalRepository;
import com.melmelin.domain.repository.PendingUploadRepository;
import com.melmelin.domain.repository.PreferencesRepository;
import com.melmelin.domain.repository.SessionRepository;
import com.melmelin.domain.usecase.user.GetIsAtLeastCohoUseCase;
import com.melmelin.domain.usecase.user.OwnsAnyJournalUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MemoryViewModel_Factory implements Factory<MemoryViewModel> {
  /**
   * The nine provider fields each feed exactly one constructor argument of MemoryViewModel, in the
   * order they are declared here.
   */
  private final Provider<BeanRepository> beanRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<JournalRepository> journalRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  /**
   * Holds the GetIsAtLeastCohoUseCase provider; newInstance passes its value on as
   * isAtLeastCohoUseCase.
   */
  private final Provider<GetIsAtLeastCohoUseCase> isAtLeastCohoUseCaseProvider;

  /**
   * WorkManager from androidx.work is only forwarded here, and this factory schedules no work
   * itself.
   */
  private final Provider<WorkManager> workManagerProvider;

  /**
   * Bound by type only, with no qualifier, so whatever CoroutineDispatcher the graph binds is what
   * MemoryViewModel receives as defaultDispatcher.
   */
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<OwnsAnyJournalUseCase> ownsAnyJournalUseCaseProvider;

  private final Provider<PendingUploadRepository> pendingUploadRepositoryProvider;

  /**
   * No provider is called during construction, so no dependency is created until get runs.
   */
  public MemoryViewModel_Factory(Provider<BeanRepository> beanRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<JournalRepository> journalRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<GetIsAtLeastCohoUseCase> isAtLeastCohoUseCaseProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<OwnsAnyJournalUseCase> ownsAnyJournalUseCaseProvider,
      Provider<PendingUploadRepository> pendingUploadRepositoryProvider) {
    this.beanRepositoryProvider = beanRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.journalRepositoryProvider = journalRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.isAtLeastCohoUseCaseProvider = isAtLeastCohoUseCaseProvider;
    this.workManagerProvider = workManagerProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.ownsAnyJournalUseCaseProvider = ownsAnyJournalUseCaseProvider;
    this.pendingUploadRepositoryProvider = pendingUploadRepositoryProvider;
  }

  @Override
  public MemoryViewModel get() {
    // Resolves all nine providers in argument order on every call. If any provider throws, no
    // MemoryViewModel is built. Because the arguments are positional, any change to the order of
    // MemoryViewModel's constructor parameters must also be made here and in newInstance.
    return newInstance(beanRepositoryProvider.get(), preferencesRepositoryProvider.get(), journalRepositoryProvider.get(), sessionRepositoryProvider.get(), isAtLeastCohoUseCaseProvider.get(), workManagerProvider.get(), defaultDispatcherProvider.get(), ownsAnyJournalUseCaseProvider.get(), pendingUploadRepositoryProvider.get());
  }

  public static MemoryViewModel_Factory create(
      Provider<BeanRepository> beanRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<JournalRepository> journalRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<GetIsAtLeastCohoUseCase> isAtLeastCohoUseCaseProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<OwnsAnyJournalUseCase> ownsAnyJournalUseCaseProvider,
      Provider<PendingUploadRepository> pendingUploadRepositoryProvider) {
    // Arguments are passed positionally in the same order as the constructor, so two providers of
    // different types cannot be swapped without a compile error.
    return new MemoryViewModel_Factory(beanRepositoryProvider, preferencesRepositoryProvider, journalRepositoryProvider, sessionRepositoryProvider, isAtLeastCohoUseCaseProvider, workManagerProvider, defaultDispatcherProvider, ownsAnyJournalUseCaseProvider, pendingUploadRepositoryProvider);
  }

  public static MemoryViewModel newInstance(BeanRepository beanRepository,
      PreferencesRepository preferencesRepository, JournalRepository journalRepository,
      SessionRepository sessionRepository, GetIsAtLeastCohoUseCase isAtLeastCohoUseCase,
      WorkManager workManager, CoroutineDispatcher defaultDispatcher,
      OwnsAnyJournalUseCase ownsAnyJournalUseCase,
      PendingUploadRepository pendingUploadRepository) {
    // Calls the constructor with no checks of its own, so a null argument reaches MemoryViewModel
    // unchanged.
    return new MemoryViewModel(beanRepository, preferencesRepository, journalRepository, sessionRepository, isAtLeastCohoUseCase, workManager, defaultDispatcher, ownsAnyJournalUseCase, pendingUploadRepository);
  }
}
