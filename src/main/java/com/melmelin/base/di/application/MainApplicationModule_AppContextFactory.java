/*
 * Supplies the Context from MainApplicationModule.appContext(), asking the module anew on each
 * get().
 */
package com.melmelin.base.di.application;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("WeakerAccess")
public final class MainApplicationModule_AppContextFactory implements Factory<Context> {
  private final MainApplicationModule module;

  public MainApplicationModule_AppContextFactory(MainApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return appContext(module);
  }

  public static MainApplicationModule_AppContextFactory create(MainApplicationModule module) {
    return new MainApplicationModule_AppContextFactory(module);
  }

  /**
   * Rejects a null Context with a NullPointerException. The static form lets other code take the
   * value straight from a module instance without building a factory.
   */
  public static Context appContext(MainApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.appContext());
  }
}
