/*
 * Turns ActivityModule.providesActivity into a factory for the AppCompatActivity. Each get() goes
 * through the static method, which asks the module again and throws a NullPointerException on
 * null. DaggerActivityComponent wraps this factory in DoubleCheck, so the module is asked only
 * once per component.
 */
package com.melmelin.base.di.activity;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("WeakerAccess")
public final class ActivityModule_ProvidesActivityFactory implements Factory<AppCompatActivity> {
  private final ActivityModule module;

  public ActivityModule_ProvidesActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return providesActivity(module);
  }

  public static ActivityModule_ProvidesActivityFactory create(ActivityModule module) {
    return new ActivityModule_ProvidesActivityFactory(module);
  }

  public static AppCompatActivity providesActivity(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesActivity());
  }
}
