package com.melmelin.feature.memory.album.details;

/**
 * Entry point through which the component injects an AlbumSlideShowFragment's fields.
 */
public interface AlbumSlideShowFragment_GeneratedInjector {
  /**
   * Injects the injections into the {@link AlbumSlideShowFragment}.
   */
  void injectAlbumSlideShowFragment(AlbumSlideShowFragment albumSlideShowFragment);
}
