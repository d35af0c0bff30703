/*
 * Supplies SnowplowAnalytics objects to Dagger without needing any dependencies. get and
 * newInstance construct a new object per call, while create always returns one shared factory.
 */
package com.melmelin.common.analytics.snowplow;

import dagger.internal.Factory;

public final class SnowplowAnalytics_Factory implements Factory<SnowplowAnalytics> {
  @Override
  public SnowplowAnalytics get() {
    return newInstance();
  }

  public static SnowplowAnalytics_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SnowplowAnalytics newInstance() {
    return new SnowplowAnalytics();
  }

  /**
   * The JVM initializes INSTANCE lazily and once, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final SnowplowAnalytics_Factory INSTANCE = new SnowplowAnalytics_Factory();
  }
}
