/*
 * Creates AlbumEntryPickViewModel objects for the DI graph from four providers: an
 * AlbumRepository, an EntryRepository, a PreferencesRepository and a GetIsAtLeastCohoUseCase.
 * get() resolves one of each and passes them to newInstance, which calls the constructor; create()
 * wraps the providers, and newInstance serves callers that already hold all four values.
 */
package com.melmelin.feature.memory.album.pick;

import com.melmelin.domain.repository.AlbumRepository;
import com.melmelin.domain.repository.EntryRepository;
import com.melmelin.domain.repository.PreferencesRepository;
import com.melmelin.domain.usecase.user.GetIsAtLeastCohoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumEntryPickViewModel_Factory implements Factory<AlbumEntryPickViewModel> {
  private final Provider<AlbumRepository> albumRepositoryProvider;

  private final Provider<EntryRepository> entryRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider;

  /**
   * Keeps the providers unresolved, so nothing is fetched until get() runs.
   */
  public AlbumEntryPickViewModel_Factory(Provider<AlbumRepository> albumRepositoryProvider,
      Provider<EntryRepository> entryRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider) {
    this.albumRepositoryProvider = albumRepositoryProvider;
    this.entryRepositoryProvider = entryRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.getIsAtLeastCohoUseCaseProvider = getIsAtLeastCohoUseCaseProvider;
  }

  @Override
  public AlbumEntryPickViewModel get() {
    // Queries every provider on each call and builds a new view model each time; arguments go in
    // constructor order, so adding a dependency means changing the fields, the constructor,
    // create(), get() and newInstance together.
    return newInstance(albumRepositoryProvider.get(), entryRepositoryProvider.get(), preferencesRepositoryProvider.get(), getIsAtLeastCohoUseCaseProvider.get());
  }

  public static AlbumEntryPickViewModel_Factory create(
      Provider<AlbumRepository> albumRepositoryProvider,
      Provider<EntryRepository> entryRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<GetIsAtLeastCohoUseCase> getIsAtLeastCohoUseCaseProvider) {
    return new AlbumEntryPickViewModel_Factory(albumRepositoryProvider, entryRepositoryProvider, preferencesRepositoryProvider, getIsAtLeastCohoUseCaseProvider);
  }

  public static AlbumEntryPickViewModel newInstance(AlbumRepository albumRepository,
      EntryRepository entryRepository, PreferencesRepository preferencesRepository,
      GetIsAtLeastCohoUseCase getIsAtLeastCohoUseCase) {
    return new AlbumEntryPickViewModel(albumRepository, entryRepository, preferencesRepository, getIsAtLeastCohoUseCase);
  }
}
