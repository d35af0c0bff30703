/*
 * Declares the method a DI component calls to inject an AlbumEntryRemoveFragment.
 */
package com.melmelin.feature.memory.album.remove;

public interface AlbumEntryRemoveFragment_GeneratedInjector {
  void injectAlbumEntryRemoveFragment(AlbumEntryRemoveFragment albumEntryRemoveFragment);
}
