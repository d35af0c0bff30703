/*
 * Serves the view model key from KeyModule.provide() as a Factory, sharing one stateless instance.
 */
package com.melmelin.feature.memory.album.remove;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlbumEntryRemoveViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AlbumEntryRemoveViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide() ever returns null, since a @Provides method here may not yield null.
    return Preconditions.checkNotNullFromProvides(AlbumEntryRemoveViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the shared instance is built on first use of create(), and JVM class
   * initialization keeps that thread-safe.
   */
  private static final class InstanceHolder {
    private static final AlbumEntryRemoveViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlbumEntryRemoveViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
