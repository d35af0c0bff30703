/*
 * Builds AnalyticsImpl objects for dependency injection by calling its no-argument constructor and
 * then filling five analytics collaborators through the static setters of
 * AnalyticsImpl_MembersInjector. The five providers are stored at construction and only resolved
 * inside get(), so each get() call asks every provider for a value again. Whether those values are
 * shared between calls depends on how the providers themselves are scoped.
 */
package com.melmelin.common.analytics;

import com.melmelin.common.analytics.appsflyer.AppsFlyerAnalytics;
import com.melmelin.common.analytics.firebase.GoogleAnalytics;
import com.melmelin.common.analytics.leanplum.LeanplumAnalytics;
import com.melmelin.common.analytics.logger.AnalyticsLogger;
import com.melmelin.common.analytics.snowplow.SnowplowAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsImpl_Factory implements Factory<AnalyticsImpl> {
  /**
   * Providers are held rather than resolved values, so building this factory does not require any
   * analytics dependency to exist yet.
   */
  private final Provider<GoogleAnalytics> googleAnalyticsProvider;

  private final Provider<LeanplumAnalytics> leanplumAnalyticsProvider;

  private final Provider<SnowplowAnalytics> snowplowAnalyticsProvider;

  private final Provider<AppsFlyerAnalytics> appsflyerAnalyticsProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public AnalyticsImpl_Factory(Provider<GoogleAnalytics> googleAnalyticsProvider,
      Provider<LeanplumAnalytics> leanplumAnalyticsProvider,
      Provider<SnowplowAnalytics> snowplowAnalyticsProvider,
      Provider<AppsFlyerAnalytics> appsflyerAnalyticsProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.googleAnalyticsProvider = googleAnalyticsProvider;
    this.leanplumAnalyticsProvider = leanplumAnalyticsProvider;
    this.snowplowAnalyticsProvider = snowplowAnalyticsProvider;
    this.appsflyerAnalyticsProvider = appsflyerAnalyticsProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public AnalyticsImpl get() {
    // AnalyticsImpl receives nothing through its constructor, so right after this line all five
    // injected fields are still unset and only the calls below fill them.
    AnalyticsImpl instance = newInstance();
    AnalyticsImpl_MembersInjector.injectGoogleAnalytics(instance, googleAnalyticsProvider.get());
    AnalyticsImpl_MembersInjector.injectLeanplumAnalytics(instance, leanplumAnalyticsProvider.get());
    AnalyticsImpl_MembersInjector.injectSnowplowAnalytics(instance, snowplowAnalyticsProvider.get());
    AnalyticsImpl_MembersInjector.injectAppsflyerAnalytics(instance, appsflyerAnalyticsProvider.get());
    AnalyticsImpl_MembersInjector.injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    return instance;
  }

  /**
   * Static shortcut for the constructor with the same five providers; nothing is resolved here
   * either.
   */
  public static AnalyticsImpl_Factory create(Provider<GoogleAnalytics> googleAnalyticsProvider,
      Provider<LeanplumAnalytics> leanplumAnalyticsProvider,
      Provider<SnowplowAnalytics> snowplowAnalyticsProvider,
      Provider<AppsFlyerAnalytics> appsflyerAnalyticsProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new AnalyticsImpl_Factory(googleAnalyticsProvider, leanplumAnalyticsProvider, snowplowAnalyticsProvider, appsflyerAnalyticsProvider, analyticsLoggerProvider);
  }

  /**
   * Returns a bare instance with no fields assigned; a caller using it directly must inject the
   * fields itself.
   */
  public static AnalyticsImpl newInstance() {
    return new AnalyticsImpl();
  }
}
