/*
 * Builds VideoViewerViewModel instances for Dagger from a provider of EntryRepository. The
 * constructor and create only keep the provider. Each get() call fetches a repository from it and
 * constructs a new view model.
 */
package com.melmelin.feature.videoviewer;

import com.melmelin.domain.repository.EntryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoViewerViewModel_Factory implements Factory<VideoViewerViewModel> {
  private final Provider<EntryRepository> entryRepositoryProvider;

  public VideoViewerViewModel_Factory(Provider<EntryRepository> entryRepositoryProvider) {
    this.entryRepositoryProvider = entryRepositoryProvider;
  }

  @Override
  public VideoViewerViewModel get() {
    return newInstance(entryRepositoryProvider.get());
  }

  public static VideoViewerViewModel_Factory create(
      Provider<EntryRepository> entryRepositoryProvider) {
    return new VideoViewerViewModel_Factory(entryRepositoryProvider);
  }

  /**
   * Constructs the view model from a repository that is already resolved, without going through
   * the provider.
   */
  public static VideoViewerViewModel newInstance(EntryRepository entryRepository) {
    return new VideoViewerViewModel(entryRepository);
  }
}
