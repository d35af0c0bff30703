/*
 * Supplies MediaUtils instances for injection, resolving a Context from its provider on each get
 * and handing it to the constructor through newInstance.
 */
package com.melmelin.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaUtils_Factory implements Factory<MediaUtils> {
  private final Provider<Context> contextProvider;

  public MediaUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaUtils get() {
    // Nothing is cached here: every call constructs a new MediaUtils.
    return newInstance(contextProvider.get());
  }

  public static MediaUtils_Factory create(Provider<Context> contextProvider) {
    return new MediaUtils_Factory(contextProvider);
  }

  /**
   * Lets callers that already hold a Context build one directly, without a provider.
   */
  public static MediaUtils newInstance(Context context) {
    return new MediaUtils(context);
  }
}
