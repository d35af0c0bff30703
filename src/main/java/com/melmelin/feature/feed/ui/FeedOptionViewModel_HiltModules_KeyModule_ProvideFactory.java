/*
 * Exposes the FeedOptionViewModel key string as a stateless Dagger factory whose get and static
 * provide both end in KeyModule.provide.
 */
package com.melmelin.feature.feed.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedOptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FeedOptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Shares a single instance held in InstanceHolder, built when that class first loads.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails fast if the key comes back null.
    return Preconditions.checkNotNullFromProvides(FeedOptionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FeedOptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeedOptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
