/*
 * Supplies DownloadUtils instances for injection, resolving a Context from its provider on each
 * get and handing it to the constructor through newInstance.
 */
package com.melmelin.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadUtils_Factory implements Factory<DownloadUtils> {
  private final Provider<Context> contextProvider;

  public DownloadUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadUtils get() {
    // Nothing is cached here: every call constructs a new DownloadUtils.
    return newInstance(contextProvider.get());
  }

  public static DownloadUtils_Factory create(Provider<Context> contextProvider) {
    return new DownloadUtils_Factory(contextProvider);
  }

  /**
   * Lets callers that already hold a Context build one directly, without a provider.
   */
  public static DownloadUtils newInstance(Context context) {
    return new DownloadUtils(context);
  }
}
