/*
 * Supplies a String binding by calling FeedViewModel_HiltModules.KeyModule.provide and fails if it
 * returns null; create hands out one shared instance.
 */
package com.melmelin.feature.feed.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FeedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FeedViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers building the shared instance until create first runs.
   */
  private static final class InstanceHolder {
    private static final FeedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
