/*
 * Builds ChooseMediaViewModel instances. The constructor, or the equivalent static create, stores
 * one Provider each for the media, preferences and pending-upload repositories, and get() draws
 * one value from each and hands them to newInstance. Nothing is cached, so every get() returns a
 * new view model. newInstance can also be called directly when the three repositories are already
 * at hand.
 */
package com.melmelin.feature.choosemedia;

import com.melmelin.domain.repository.MediaRepository;
import com.melmelin.domain.repository.PendingUploadRepository;
import com.melmelin.domain.repository.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseMediaViewModel_Factory implements Factory<ChooseMediaViewModel> {
  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<PendingUploadRepository> pendingUploadRepositoryProvider;

  public ChooseMediaViewModel_Factory(Provider<MediaRepository> mediaRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<PendingUploadRepository> pendingUploadRepositoryProvider) {
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.pendingUploadRepositoryProvider = pendingUploadRepositoryProvider;
  }

  @Override
  public ChooseMediaViewModel get() {
    // Providers are read in newInstance's parameter order, media first and pending uploads last.
    return newInstance(mediaRepositoryProvider.get(), preferencesRepositoryProvider.get(), pendingUploadRepositoryProvider.get());
  }

  public static ChooseMediaViewModel_Factory create(
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<PendingUploadRepository> pendingUploadRepositoryProvider) {
    return new ChooseMediaViewModel_Factory(mediaRepositoryProvider, preferencesRepositoryProvider, pendingUploadRepositoryProvider);
  }

  public static ChooseMediaViewModel newInstance(MediaRepository mediaRepository,
      PreferencesRepository preferencesRepository,
      PendingUploadRepository pendingUploadRepository) {
    // The three parameter types differ, so passing them in the wrong order would not compile.
    return new ChooseMediaViewModel(mediaRepository, preferencesRepository, pendingUploadRepository);
  }
}
