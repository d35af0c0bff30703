package com.melmelin.feature.memory.album.details;

/**
 * Entry point through which the component injects an AlbumDetailsFragment's fields.
 */
public interface AlbumDetailsFragment_GeneratedInjector {
  /**
   * Injects the injections into the {@link AlbumDetailsFragment}.
   */
  void injectAlbumDetailsFragment(AlbumDetailsFragment albumDetailsFragment);
}
