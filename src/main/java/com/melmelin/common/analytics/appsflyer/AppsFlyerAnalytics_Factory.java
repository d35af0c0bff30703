/*
 * Creates AppsFlyerAnalytics from an Android Context taken from the stored provider, resolving
 * that Context anew on every get() call. newInstance lets a caller pass a Context directly.
 */
package com.melmelin.common.analytics.appsflyer;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppsFlyerAnalytics_Factory implements Factory<AppsFlyerAnalytics> {
  private final Provider<Context> contextProvider;

  public AppsFlyerAnalytics_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppsFlyerAnalytics get() {
    return newInstance(contextProvider.get());
  }

  public static AppsFlyerAnalytics_Factory create(Provider<Context> contextProvider) {
    return new AppsFlyerAnalytics_Factory(contextProvider);
  }

  public static AppsFlyerAnalytics newInstance(Context context) {
    return new AppsFlyerAnalytics(context);
  }
}
