/*
 * Creates AlbumOptionMenuViewModel objects for the DI graph: get() pulls an AlbumRepository and a
 * PreferencesRepository from the stored providers and passes them to newInstance, which calls the
 * constructor. The static create() builds the factory from providers, and newInstance serves
 * callers that already hold both repositories.
 */
package com.melmelin.feature.memory.album.details.optionmenu;

import com.melmelin.domain.repository.AlbumRepository;
import com.melmelin.domain.repository.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumOptionMenuViewModel_Factory implements Factory<AlbumOptionMenuViewModel> {
  private final Provider<AlbumRepository> albumRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public AlbumOptionMenuViewModel_Factory(Provider<AlbumRepository> albumRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.albumRepositoryProvider = albumRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public AlbumOptionMenuViewModel get() {
    // Runs on every request, so each call yields a new view model; the argument order follows the
    // constructor.
    return newInstance(albumRepositoryProvider.get(), preferencesRepositoryProvider.get());
  }

  public static AlbumOptionMenuViewModel_Factory create(
      Provider<AlbumRepository> albumRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new AlbumOptionMenuViewModel_Factory(albumRepositoryProvider, preferencesRepositoryProvider);
  }

  public static AlbumOptionMenuViewModel newInstance(AlbumRepository albumRepository,
      PreferencesRepository preferencesRepository) {
    return new AlbumOptionMenuViewModel(albumRepository, preferencesRepository);
  }
}
