/*
 * Produces InitialSyncWorkerManager objects for the dependency graph. Each get call reads a
 * Context from the provider and constructs a new manager with it.
 */
package com.melmelin.worker;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitialSyncWorkerManager_Factory implements Factory<InitialSyncWorkerManager> {
  private final Provider<Context> contextProvider;

  public InitialSyncWorkerManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InitialSyncWorkerManager get() {
    return newInstance(contextProvider.get());
  }

  public static InitialSyncWorkerManager_Factory create(Provider<Context> contextProvider) {
    return new InitialSyncWorkerManager_Factory(contextProvider);
  }

  /**
   * Lets callers that already have a Context create a manager without going through a provider.
   */
  public static InitialSyncWorkerManager newInstance(Context context) {
    return new InitialSyncWorkerManager(context);
  }
}
