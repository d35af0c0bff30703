/*
 * Wraps KeyModule.provide as a Factory<String>: get and the static provide both return the
 * AlbumDetailsViewModel key, and create hands out one shared instance held in InstanceHolder.
 */
package com.melmelin.feature.memory.album.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AlbumDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AlbumDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide returns null, rather than passing the null on.
    return Preconditions.checkNotNullFromProvides(AlbumDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AlbumDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlbumDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
