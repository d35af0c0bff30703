/*
 * Builds TimelineViewModel instances from four providers: preferences repository, entry
 * repository, GetIsAtLeastCohoUseCase and a coroutine dispatcher. The constructor and create only
 * store the providers, and nothing is resolved until get. get asks each provider for a value and
 * hands all four to newInstance. newInstance is the single place that calls the TimelineViewModel
 * constructor, so its argument order must match that constructor.
 */
package com.melmelin.feature.memory.timeline;

import com.melmelin.domain.repository.EntryRepository;
import com.melmelin.domain.repository.PreferencesRepository;
import com.melmelin.domain.usecase.user.GetIsAtLeastCohoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TimelineViewModel_Factory implements Factory<TimelineViewModel> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<EntryRepository> entryRepositoryProvider;

  private final Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public TimelineViewModel_Factory(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<EntryRepository> entryRepositoryProvider,
      Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.entryRepositoryProvider = entryRepositoryProvider;
    this.getIsAtLeastCohoUseCaseProvider = getIsAtLeastCohoUseCaseProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public TimelineViewModel get() {
    // Each call resolves all four providers again, so whether dependencies are shared between view
    // models depends on how each provider is scoped, not on this factory.
    return newInstance(preferencesRepositoryProvider.get(), entryRepositoryProvider.get(), getIsAtLeastCohoUseCaseProvider.get(), defaultDispatcherProvider.get());
  }

  public static TimelineViewModel_Factory create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<EntryRepository> entryRepositoryProvider,
      Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    // This is equivalent to the constructor; the static form lets generated wiring obtain the
    // factory without naming the constructor.
    return new TimelineViewModel_Factory(preferencesRepositoryProvider, entryRepositoryProvider, getIsAtLeastCohoUseCaseProvider, defaultDispatcherProvider);
  }

  /**
   * Static, so code that already holds the four dependencies can build a view model without
   * creating a factory.
   */
  public static TimelineViewModel newInstance(PreferencesRepository preferencesRepository,
      EntryRepository entryRepository, GetIsAtLeastCohoUseCase getIsAtLeastCohoUseCase,
      CoroutineDispatcher defaultDispatcher) {
    return new TimelineViewModel(preferencesRepository, entryRepository, getIsAtLeastCohoUseCase, defaultDispatcher);
  }
}
