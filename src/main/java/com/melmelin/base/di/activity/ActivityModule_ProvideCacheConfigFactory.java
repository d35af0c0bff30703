/*
 * Turns ActivityModule.provideCacheConfig into a factory for the Toro exoplayer Config. get() and
 * the static method both ask the module on every call and throw a NullPointerException if it
 * returns null; nothing is cached here.
 */
package com.melmelin.base.di.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.ene.toro.exoplayer.Config;

@SuppressWarnings("WeakerAccess")
public final class ActivityModule_ProvideCacheConfigFactory implements Factory<Config> {
  private final ActivityModule module;

  public ActivityModule_ProvideCacheConfigFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Config get() {
    return provideCacheConfig(module);
  }

  public static ActivityModule_ProvideCacheConfigFactory create(ActivityModule module) {
    return new ActivityModule_ProvideCacheConfigFactory(module);
  }

  public static Config provideCacheConfig(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCacheConfig());
  }
}
