/*
 * Supplies a new InterceptorImpl on each get() through Dagger's Factory interface; the factory has
 * no state, so one shared instance serves all callers.
 */
package com.melmelin.base.network;

import dagger.internal.Factory;

public final class InterceptorImpl_Factory implements Factory<InterceptorImpl> {
  @Override
  public InterceptorImpl get() {
    return newInstance();
  }

  public static InterceptorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InterceptorImpl newInstance() {
    return new InterceptorImpl();
  }

  /**
   * The JVM creates INSTANCE only when create() first touches this holder class.
   */
  private static final class InstanceHolder {
    private static final InterceptorImpl_Factory INSTANCE = new InterceptorImpl_Factory();
  }
}
