/*
 * Declares the method a DI component calls to inject an AlbumEntryPickFragment.
 */
package com.melmelin.feature.memory.album.pick;

public interface AlbumEntryPickFragment_GeneratedInjector {
  void injectAlbumEntryPickFragment(AlbumEntryPickFragment albumEntryPickFragment);
}
