/*
 * Supplies a new SerializerImpl on each get() through Dagger's Factory interface, with no
 * dependencies to resolve.
 */
package com.melmelin.base.network;

import dagger.internal.Factory;

public final class SerializerImpl_Factory implements Factory<SerializerImpl> {
  @Override
  public SerializerImpl get() {
    return newInstance();
  }

  public static SerializerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SerializerImpl newInstance() {
    return new SerializerImpl();
  }

  /**
   * Defers creating the stateless shared factory until create() first reads it.
   */
  private static final class InstanceHolder {
    private static final SerializerImpl_Factory INSTANCE = new SerializerImpl_Factory();
  }
}
