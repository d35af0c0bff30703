/*
 * Offers the view model key string from KeyModule.provide() as a Dagger Factory of String. create
 * returns a single lazily built instance, and get() delegates to the static provide(), which
 * rejects a null result.
 */
package com.melmelin.feature.videoviewer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoViewerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VideoViewerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method returns null, so callers never receive a
    // null key.
    return Preconditions.checkNotNullFromProvides(VideoViewerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VideoViewerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoViewerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
