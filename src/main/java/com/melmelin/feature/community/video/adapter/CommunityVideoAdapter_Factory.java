/*
 * Builds a CommunityVideoAdapter for Dagger. get() first creates the adapter with its no-argument
 * constructor, then sets its config field through CommunityVideoAdapter_MembersInjector, so each
 * call returns a new adapter that already has a Config.
 */
package com.melmelin.feature.community.video.adapter;

import dagger.internal.Factory;

import im.ene.toro.exoplayer.Config;

import javax.inject.Provider;

public final class CommunityVideoAdapter_Factory implements Factory<CommunityVideoAdapter> {
  private final Provider<Config> configProvider;

  public CommunityVideoAdapter_Factory(Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public CommunityVideoAdapter get() {
    CommunityVideoAdapter instance = newInstance();
    // The field is set only after the constructor has returned, so the constructor cannot see
    // config.
    CommunityVideoAdapter_MembersInjector.injectConfig(instance, configProvider.get());
    return instance;
  }

  public static CommunityVideoAdapter_Factory create(Provider<Config> configProvider) {
    return new CommunityVideoAdapter_Factory(configProvider);
  }

  public static CommunityVideoAdapter newInstance() {
    return new CommunityVideoAdapter();
  }
}
