/*
 * Builds AnalyticsLogger objects for Dagger, each wrapping a LogcatLogger taken from a provider.
 */
package com.melmelin.common.analytics.logger;

import com.melmelin.common.logcat.LogcatLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsLogger_Factory implements Factory<AnalyticsLogger> {
  private final Provider<LogcatLogger> loggerProvider;

  public AnalyticsLogger_Factory(Provider<LogcatLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AnalyticsLogger get() {
    // The provider is queried on every get rather than once in the constructor, so the logger is
    // resolved lazily at each request.
    return newInstance(loggerProvider.get());
  }

  public static AnalyticsLogger_Factory create(Provider<LogcatLogger> loggerProvider) {
    return new AnalyticsLogger_Factory(loggerProvider);
  }

  public static AnalyticsLogger newInstance(LogcatLogger logger) {
    return new AnalyticsLogger(logger);
  }
}
