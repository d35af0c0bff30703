/*
 * Declares the method a DI component calls to inject an AlbumOptionMenuFragment.
 */
package com.melmelin.feature.memory.album.details.optionmenu;

public interface AlbumOptionMenuFragment_GeneratedInjector {
  void injectAlbumOptionMenuFragment(AlbumOptionMenuFragment albumOptionMenuFragment);
}
