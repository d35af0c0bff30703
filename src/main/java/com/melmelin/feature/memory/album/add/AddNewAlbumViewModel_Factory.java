/*
 * Builds AddNewAlbumViewModel instances from an album repository provider and a preferences
 * repository provider. create and the constructor only store the providers. get fetches one value
 * from each and passes them to newInstance, and newInstance calls the view model constructor, so
 * code that already has the dependencies can skip the providers.
 */
package com.melmelin.feature.memory.album.add;

import com.melmelin.domain.repository.AlbumRepository;
import com.melmelin.domain.repository.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddNewAlbumViewModel_Factory implements Factory<AddNewAlbumViewModel> {
  private final Provider<AlbumRepository> albumRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public AddNewAlbumViewModel_Factory(Provider<AlbumRepository> albumRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.albumRepositoryProvider = albumRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public AddNewAlbumViewModel get() {
    // The providers are queried on every call, so whether view models share repositories depends
    // on how those providers are scoped.
    return newInstance(albumRepositoryProvider.get(), preferencesRepositoryProvider.get());
  }

  public static AddNewAlbumViewModel_Factory create(
      Provider<AlbumRepository> albumRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new AddNewAlbumViewModel_Factory(albumRepositoryProvider, preferencesRepositoryProvider);
  }

  public static AddNewAlbumViewModel newInstance(AlbumRepository albumRepository,
      PreferencesRepository preferencesRepository) {
    return new AddNewAlbumViewModel(albumRepository, preferencesRepository);
  }
}
