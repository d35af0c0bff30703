/*
 * Supplies CommunityMainAdapter objects for dependency injection: get and newInstance each build a
 * new no-argument adapter, while create hands back one shared factory.
 */
package com.melmelin.feature.community.main.adapter;

import dagger.internal.Factory;

public final class CommunityMainAdapter_Factory implements Factory<CommunityMainAdapter> {
  @Override
  public CommunityMainAdapter get() {
    return newInstance();
  }

  public static CommunityMainAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommunityMainAdapter newInstance() {
    return new CommunityMainAdapter();
  }

  /**
   * The holder class defers building the shared factory until create first reads it, and JVM class
   * initialization makes that one-time setup thread-safe.
   */
  private static final class InstanceHolder {
    private static final CommunityMainAdapter_Factory INSTANCE = new CommunityMainAdapter_Factory();
  }
}
