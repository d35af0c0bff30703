/*
 * Supplies CommunityEntryAdapter objects for dependency injection: get and newInstance each build
 * a new no-argument adapter, while create returns one shared factory.
 */
package com.melmelin.feature.community.topic.adapter;

import dagger.internal.Factory;

public final class CommunityEntryAdapter_Factory implements Factory<CommunityEntryAdapter> {
  @Override
  public CommunityEntryAdapter get() {
    return newInstance();
  }

  public static CommunityEntryAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommunityEntryAdapter newInstance() {
    return new CommunityEntryAdapter();
  }

  /**
   * The holder defers creating the shared factory until create first reads it, and class
   * initialization makes that one-time setup thread-safe.
   */
  private static final class InstanceHolder {
    private static final CommunityEntryAdapter_Factory INSTANCE = new CommunityEntryAdapter_Factory();
  }
}
