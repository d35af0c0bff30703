/*
 * Assigns the five analytics collaborators of an already constructed AnalyticsImpl. injectMembers
 * takes one value from each stored provider and hands it to a static setter. AnalyticsImpl_Factory
 * calls those same setters directly, so the two paths fill the fields identically and in the same
 * fixed order: Google, Leanplum, Snowplow, AppsFlyer, then the logger. The setters write the
 * fields directly as instance.field, which requires those fields to be visible from this package.
 */
package com.melmelin.common.analytics;

import dagger.internal.InjectedFieldSignature;

import com.melmelin.common.analytics.appsflyer.AppsFlyerAnalytics;
import com.melmelin.common.analytics.firebase.GoogleAnalytics;
import com.melmelin.common.analytics.leanplum.LeanplumAnalytics;
import com.melmelin.common.analytics.logger.AnalyticsLogger;
import com.melmelin.common.analytics.snowplow.SnowplowAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnalyticsImpl_MembersInjector implements MembersInjector<AnalyticsImpl> {
  private final Provider<GoogleAnalytics> googleAnalyticsProvider;

  private final Provider<LeanplumAnalytics> leanplumAnalyticsProvider;

  private final Provider<SnowplowAnalytics> snowplowAnalyticsProvider;

  private final Provider<AppsFlyerAnalytics> appsflyerAnalyticsProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public AnalyticsImpl_MembersInjector(Provider<GoogleAnalytics> googleAnalyticsProvider,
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

  /**
   * Returned as the MembersInjector interface, so callers depend only on injectMembers and not on
   * this class.
   */
  public static MembersInjector<AnalyticsImpl> create(
      Provider<GoogleAnalytics> googleAnalyticsProvider,
      Provider<LeanplumAnalytics> leanplumAnalyticsProvider,
      Provider<SnowplowAnalytics> snowplowAnalyticsProvider,
      Provider<AppsFlyerAnalytics> appsflyerAnalyticsProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new AnalyticsImpl_MembersInjector(googleAnalyticsProvider, leanplumAnalyticsProvider, snowplowAnalyticsProvider, appsflyerAnalyticsProvider, analyticsLoggerProvider);
  }

  /**
   * Each call resolves every provider again and overwrites whatever the fields already held, so
   * injecting the same instance twice replaces all five references with fresh provider results.
   */
  @Override
  public void injectMembers(AnalyticsImpl instance) {
    injectGoogleAnalytics(instance, googleAnalyticsProvider.get());
    injectLeanplumAnalytics(instance, leanplumAnalyticsProvider.get());
    injectSnowplowAnalytics(instance, snowplowAnalyticsProvider.get());
    injectAppsflyerAnalytics(instance, appsflyerAnalyticsProvider.get());
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
  }

  /**
   * The annotation string names the exact field this setter writes; renaming the field in
   * AnalyticsImpl means changing both this string and the assignment below.
   */
  @InjectedFieldSignature("com.melmelin.common.analytics.AnalyticsImpl.googleAnalytics")
  public static void injectGoogleAnalytics(AnalyticsImpl instance, GoogleAnalytics googleAnalytics) {
    // Plain assignment with no check, so a null from the provider is stored as is.
    instance.googleAnalytics = googleAnalytics;
  }

  @InjectedFieldSignature("com.melmelin.common.analytics.AnalyticsImpl.leanplumAnalytics")
  public static void injectLeanplumAnalytics(AnalyticsImpl instance,
      LeanplumAnalytics leanplumAnalytics) {
    instance.leanplumAnalytics = leanplumAnalytics;
  }

  @InjectedFieldSignature("com.melmelin.common.analytics.AnalyticsImpl.snowplowAnalytics")
  public static void injectSnowplowAnalytics(AnalyticsImpl instance,
      SnowplowAnalytics snowplowAnalytics) {
    instance.snowplowAnalytics = snowplowAnalytics;
  }

  @InjectedFieldSignature("com.melmelin.common.analytics.AnalyticsImpl.appsflyerAnalytics")
  public static void injectAppsflyerAnalytics(AnalyticsImpl instance,
      AppsFlyerAnalytics appsflyerAnalytics) {
    instance.appsflyerAnalytics = appsflyerAnalytics;
  }

  /**
   * The logger is injected last, after every analytics backend has already been assigned.
   */
  @InjectedFieldSignature("com.melmelin.common.analytics.AnalyticsImpl.analyticsLogger")
  public static void injectAnalyticsLogger(AnalyticsImpl instance,
      AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }
}
