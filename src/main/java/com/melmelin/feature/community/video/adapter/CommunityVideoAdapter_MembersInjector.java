/*
 * Sets the config field of a CommunityVideoAdapter that already exists. injectMembers takes one
 * Config from the stored provider and passes it to the static injectConfig, which
 * CommunityVideoAdapter_Factory also calls directly.
 */
package com.melmelin.feature.community.video.adapter;

import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import im.ene.toro.exoplayer.Config;

import javax.inject.Provider;

public final class CommunityVideoAdapter_MembersInjector implements MembersInjector<CommunityVideoAdapter> {
  private final Provider<Config> configProvider;

  public CommunityVideoAdapter_MembersInjector(Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  public static MembersInjector<CommunityVideoAdapter> create(Provider<Config> configProvider) {
    return new CommunityVideoAdapter_MembersInjector(configProvider);
  }

  @Override
  public void injectMembers(CommunityVideoAdapter instance) {
    // The provider is asked again on every call, so injecting the same adapter twice overwrites
    // config with the newer value.
    injectConfig(instance, configProvider.get());
  }

  @InjectedFieldSignature("com.melmelin.feature.community.video.adapter.CommunityVideoAdapter.config")
  public static void injectConfig(CommunityVideoAdapter instance, Config config) {
    instance.config = config;
  }
}
