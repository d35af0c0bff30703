/*
 * Supplies SharedPreferences straight from the module's sharedPreferences method. That method
 * takes no dependencies, so the factory holds only the module and needs no provider.
 */
package com.melmelin.base.di.application;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("WeakerAccess")
public final class MainApplicationModule_SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final MainApplicationModule module;

  public MainApplicationModule_SharedPreferencesFactory(MainApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return sharedPreferences(module);
  }

  public static MainApplicationModule_SharedPreferencesFactory create(MainApplicationModule module) {
    return new MainApplicationModule_SharedPreferencesFactory(module);
  }

  public static SharedPreferences sharedPreferences(MainApplicationModule instance) {
    // Each get calls the module method again. A null return fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.sharedPreferences());
  }
}
