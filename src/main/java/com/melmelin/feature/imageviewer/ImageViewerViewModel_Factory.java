/*
 * Builds ImageViewerViewModel instances for Dagger from an EntryRepository provider. get resolves
 * the repository at call time and hands it to newInstance, so each call gives a new view model,
 * while create and the constructor only store the provider.
 */
package com.melmelin.feature.imageviewer;

import com.melmelin.domain.repository.EntryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageViewerViewModel_Factory implements Factory<ImageViewerViewModel> {
  private final Provider<EntryRepository> entryRepositoryProvider;

  public ImageViewerViewModel_Factory(Provider<EntryRepository> entryRepositoryProvider) {
    this.entryRepositoryProvider = entryRepositoryProvider;
  }

  @Override
  public ImageViewerViewModel get() {
    // Deferring resolution to this point means a failing repository binding appears on the first
    // get.
    return newInstance(entryRepositoryProvider.get());
  }

  public static ImageViewerViewModel_Factory create(
      Provider<EntryRepository> entryRepositoryProvider) {
    return new ImageViewerViewModel_Factory(entryRepositoryProvider);
  }

  /**
   * Static so code that already has an EntryRepository can build the view model without a
   * provider.
   */
  public static ImageViewerViewModel newInstance(EntryRepository entryRepository) {
    return new ImageViewerViewModel(entryRepository);
  }
}
