/*
 * Builds SortMomentViewModel instances from five providers: entry repository, album repository,
 * GetIsAtLeastCohoUseCase, preferences repository and SavedStateHandle. The constructor and create
 * only keep the providers. get resolves all five and passes them to newInstance, which forwards
 * them to the view model constructor. The order here differs from the other view model factories,
 * with the use case third and preferences fourth, so it must follow this constructor exactly.
 */
package com.melmelin.feature.daymoment.sort;

import androidx.lifecycle.SavedStateHandle;

import com.melmelin.domain.repository.AlbumRepository;
import com.melmelin.domain.repository.EntryRepository;
import com.melmelin.domain.repository.PreferencesRepository;
import com.melmelin.domain.usecase.user.GetIsAtLeastCohoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SortMomentViewModel_Factory implements Factory<SortMomentViewModel> {
  private final Provider<EntryRepository> entryRepositoryProvider;

  private final Provider<AlbumRepository> albumRepositoryProvider;

  private final Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  /**
   * The SavedStateHandle provider supplies the saved state the view model is constructed with.
   */
  private final Provider<SavedStateHandle> savedStateProvider;

  public SortMomentViewModel_Factory(Provider<EntryRepository> entryRepositoryProvider,
      Provider<AlbumRepository> albumRepositoryProvider,
      Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<SavedStateHandle> savedStateProvider) {
    this.entryRepositoryProvider = entryRepositoryProvider;
    this.albumRepositoryProvider = albumRepositoryProvider;
    this.getIsAtLeastCohoUseCaseProvider = getIsAtLeastCohoUseCaseProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.savedStateProvider = savedStateProvider;
  }

  @Override
  public SortMomentViewModel get() {
    // Builds a new view model per call. The order entry, album, use case, preferences, saved state
    // matches the constructor's parameters.
    return newInstance(entryRepositoryProvider.get(), albumRepositoryProvider.get(), getIsAtLeastCohoUseCaseProvider.get(), preferencesRepositoryProvider.get(), savedStateProvider.get());
  }

  public static SortMomentViewModel_Factory create(Provider<EntryRepository> entryRepositoryProvider,
      Provider<AlbumRepository> albumRepositoryProvider,
      Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<SavedStateHandle> savedStateProvider) {
    // Keeps the providers unchecked; a null one fails only when get dereferences it.
    return new SortMomentViewModel_Factory(entryRepositoryProvider, albumRepositoryProvider, getIsAtLeastCohoUseCaseProvider, preferencesRepositoryProvider, savedStateProvider);
  }

  public static SortMomentViewModel newInstance(EntryRepository entryRepository,
      AlbumRepository albumRepository, GetIsAtLeastCohoUseCase getIsAtLeastCohoUseCase,
      PreferencesRepository preferencesRepository, SavedStateHandle savedState) {
    // Takes resolved values, so the view model can be built without any providers.
    return new SortMomentViewModel(entryRepository, albumRepository, getIsAtLeastCohoUseCase, preferencesRepository, savedState);
  }
}
