/*
 * Supplies LeanplumAnalytics objects to Dagger without needing any dependencies. get and
 * newInstance build a new object on every call, while create always returns the one shared
 * factory.
 */
package com.melmelin.common.analytics.leanplum;

import dagger.internal.Factory;

public final class LeanplumAnalytics_Factory implements Factory<LeanplumAnalytics> {
  @Override
  public LeanplumAnalytics get() {
    return newInstance();
  }

  public static LeanplumAnalytics_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LeanplumAnalytics newInstance() {
    return new LeanplumAnalytics();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE lazily, once, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final LeanplumAnalytics_Factory INSTANCE = new LeanplumAnalytics_Factory();
  }
}
