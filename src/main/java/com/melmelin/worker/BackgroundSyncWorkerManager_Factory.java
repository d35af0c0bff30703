/*
 * Builds BackgroundSyncWorkerManager objects for the dependency graph. Each get call reads a
 * Context from the stored provider and constructs a new manager with it.
 */
package com.melmelin.worker;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackgroundSyncWorkerManager_Factory implements Factory<BackgroundSyncWorkerManager> {
  private final Provider<Context> contextProvider;

  public BackgroundSyncWorkerManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BackgroundSyncWorkerManager get() {
    // The Context is fetched at call time, not when the factory is built, so the provider can
    // resolve it lazily.
    return newInstance(contextProvider.get());
  }

  public static BackgroundSyncWorkerManager_Factory create(Provider<Context> contextProvider) {
    return new BackgroundSyncWorkerManager_Factory(contextProvider);
  }

  public static BackgroundSyncWorkerManager newInstance(Context context) {
    return new BackgroundSyncWorkerManager(context);
  }
}
