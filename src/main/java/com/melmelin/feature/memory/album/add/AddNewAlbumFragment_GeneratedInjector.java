package com.melmelin.feature.memory.album.add;

/**
 * Entry point through which the component injects an AddNewAlbumFragment's fields.
 */
public interface AddNewAlbumFragment_GeneratedInjector {
  /**
   * Injects the injections into the {@link AddNewAlbumFragment}.
   */
  void injectAddNewAlbumFragment(AddNewAlbumFragment addNewAlbumFragment);
}
