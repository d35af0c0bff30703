/*
 * Hands out the API URL string from MainApplicationModule.apiUrl(), calling that method again on
 * every get() and caching nothing itself.
 */
package com.melmelin.base.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("WeakerAccess")
public final class MainApplicationModule_ApiUrlFactory implements Factory<String> {
  private final MainApplicationModule module;

  public MainApplicationModule_ApiUrlFactory(MainApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return apiUrl(module);
  }

  public static MainApplicationModule_ApiUrlFactory create(MainApplicationModule module) {
    return new MainApplicationModule_ApiUrlFactory(module);
  }

  /**
   * A null from the module throws a NullPointerException here instead of reaching the consumer.
   */
  public static String apiUrl(MainApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.apiUrl());
  }
}
