/*
 * Makes MatchInviteChildAdapter objects, which need no dependencies. The factory is one shared
 * instance, but get() builds a new adapter on every call.
 */
package com.melmelin.feature.matchinvite.adapter;

import dagger.internal.Factory;

@SuppressWarnings("WeakerAccess")
public final class MatchInviteChildAdapter_Factory implements Factory<MatchInviteChildAdapter> {
  @Override
  public MatchInviteChildAdapter get() {
    return newInstance();
  }

  public static MatchInviteChildAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MatchInviteChildAdapter newInstance() {
    return new MatchInviteChildAdapter();
  }

  /**
   * This holder class delays building the shared factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final MatchInviteChildAdapter_Factory INSTANCE = new MatchInviteChildAdapter_Factory();
  }
}
