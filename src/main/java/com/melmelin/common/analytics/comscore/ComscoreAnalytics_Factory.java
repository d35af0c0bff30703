/*
 * Produces a new ComscoreAnalytics on every get() call. Because this factory needs no
 * dependencies, one shared factory instance is handed out by create().
 */
package com.melmelin.common.analytics.comscore;

import dagger.internal.Factory;

public final class ComscoreAnalytics_Factory implements Factory<ComscoreAnalytics> {
  @Override
  public ComscoreAnalytics get() {
    return newInstance();
  }

  public static ComscoreAnalytics_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ComscoreAnalytics newInstance() {
    return new ComscoreAnalytics();
  }

  /**
   * The holder class is only initialized on the first create() call, giving one lazily built
   * factory without explicit synchronization.
   */
  private static final class InstanceHolder {
    private static final ComscoreAnalytics_Factory INSTANCE = new ComscoreAnalytics_Factory();
  }
}
