package com.melmelin.feature.memory.album;

/**
 * Entry point through which the component injects an AlbumFragment's fields.
 */
public interface AlbumFragment_GeneratedInjector {
  /**
   * Injects the injections into the {@link AlbumFragment}.
   */
  void injectAlbumFragment(AlbumFragment albumFragment);
}
