/*
 * Makes a new WelcomeAdapter on every get(), needing no inputs.
 */
package com.melmelin.feature.welcome.adapter;

import dagger.internal.Factory;

public final class WelcomeAdapter_Factory implements Factory<WelcomeAdapter> {
  @Override
  public WelcomeAdapter get() {
    return newInstance();
  }

  public static WelcomeAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WelcomeAdapter newInstance() {
    return new WelcomeAdapter();
  }

  /**
   * The factory is created when create() first touches this holder, and class initialization makes
   * only one.
   */
  private static final class InstanceHolder {
    private static final WelcomeAdapter_Factory INSTANCE = new WelcomeAdapter_Factory();
  }
}
