/*
 * Builds SearchViewModel instances through the Factory contract. Six providers are captured at
 * construction: entry, bean and preferences repositories, the Coho and journal-title use cases,
 * and a CoroutineDispatcher. get() resolves each one once per call and forwards the results to
 * newInstance, which calls the SearchViewModel constructor. create wraps the constructor as a
 * static call, and newInstance lets code that already holds all six values skip the providers.
 */
package com.melmelin.feature.memory.search;

import com.melmelin.domain.repository.BeanRepository;
import com.melmelin.domain.repository.EntryRepository;
import com.melmelin.domain.repository.PreferencesRepository;
import com.melmelin.domain.usecase.GetCurrentJournalTitleUseCase;
import com.melmelin.domain.usecase.user.GetIsAtLeastCohoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  // Each provider is held unresolved; nothing is built until get() runs.
  private final Provider<EntryRepository> entryRepositoryProvider;

  private final Provider<BeanRepository> beanRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider;

  // The dispatcher is injected rather than fixed, so whichever CoroutineDispatcher binding the
  // component supplies here is the one passed to the ViewModel.
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<GetCurrentJournalTitleUseCase> getCurrentJournalTitleUseCaseProvider;

  public SearchViewModel_Factory(Provider<EntryRepository> entryRepositoryProvider,
      Provider<BeanRepository> beanRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<GetCurrentJournalTitleUseCase> getCurrentJournalTitleUseCaseProvider) {
    this.entryRepositoryProvider = entryRepositoryProvider;
    this.beanRepositoryProvider = beanRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.getIsAtLeastCohoUseCaseProvider = getIsAtLeastCohoUseCaseProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.getCurrentJournalTitleUseCaseProvider = getCurrentJournalTitleUseCaseProvider;
  }

  @Override
  public SearchViewModel get() {
    // Resolves all six providers in field order on every call and returns a fresh SearchViewModel;
    // the factory keeps none of them.
    return newInstance(entryRepositoryProvider.get(), beanRepositoryProvider.get(), preferencesRepositoryProvider.get(), getIsAtLeastCohoUseCaseProvider.get(), defaultDispatcherProvider.get(), getCurrentJournalTitleUseCaseProvider.get());
  }

  // Same as the public constructor; the parameter order must match it exactly, since two of the
  // six types could otherwise be mistaken only by position if they ever shared a type.
  public static SearchViewModel_Factory create(
      Provider<EntryRepository> entryRepositoryProvider,
      Provider<BeanRepository> beanRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<GetCurrentJournalTitleUseCase> getCurrentJournalTitleUseCaseProvider) {
    return new SearchViewModel_Factory(entryRepositoryProvider, beanRepositoryProvider, preferencesRepositoryProvider, getIsAtLeastCohoUseCaseProvider, defaultDispatcherProvider, getCurrentJournalTitleUseCaseProvider);
  }

  // Parameter order mirrors the SearchViewModel constructor, so a change to that constructor must
  // be repeated here, in get(), in create and in the fields.
  public static SearchViewModel newInstance(EntryRepository entryRepository,
      BeanRepository beanRepository, PreferencesRepository preferencesRepository,
      GetIsAtLeastCohoUseCase getIsAtLeastCohoUseCase, CoroutineDispatcher defaultDispatcher,
      GetCurrentJournalTitleUseCase getCurrentJournalTitleUseCase) {
    return new SearchViewModel(entryRepository, beanRepository, preferencesRepository, getIsAtLeastCohoUseCase, defaultDispatcher, getCurrentJournalTitleUseCase);
  }
}
