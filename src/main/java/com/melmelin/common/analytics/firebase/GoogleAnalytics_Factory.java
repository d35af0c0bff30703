/*
 * Creates GoogleAnalytics from an Android Context supplied by the stored provider, asking for a
 * new Context on every get() call.
 */
package com.melmelin.common.analytics.firebase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleAnalytics_Factory implements Factory<GoogleAnalytics> {
  private final Provider<Context> contextProvider;

  public GoogleAnalytics_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleAnalytics get() {
    return newInstance(contextProvider.get());
  }

  public static GoogleAnalytics_Factory create(Provider<Context> contextProvider) {
    return new GoogleAnalytics_Factory(contextProvider);
  }

  /**
   * Takes the Context directly, bypassing the provider, so callers outside injection can build an
   * instance.
   */
  public static GoogleAnalytics newInstance(Context context) {
    return new GoogleAnalytics(context);
  }
}
