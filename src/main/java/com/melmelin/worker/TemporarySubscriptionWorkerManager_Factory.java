/*
 * Supplies TemporarySubscriptionWorkerManager objects to the dependency graph. Each get call
 * builds a new manager from the Context that the stored provider returns.
 */
package com.melmelin.worker;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemporarySubscriptionWorkerManager_Factory implements Factory<TemporarySubscriptionWorkerManager> {
  private final Provider<Context> contextProvider;

  public TemporarySubscriptionWorkerManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TemporarySubscriptionWorkerManager get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Static entry point that wraps a Context provider; the provider is only queried later, when get
   * is called.
   */
  public static TemporarySubscriptionWorkerManager_Factory create(
      Provider<Context> contextProvider) {
    return new TemporarySubscriptionWorkerManager_Factory(contextProvider);
  }

  public static TemporarySubscriptionWorkerManager newInstance(Context context) {
    return new TemporarySubscriptionWorkerManager(context);
  }
}
