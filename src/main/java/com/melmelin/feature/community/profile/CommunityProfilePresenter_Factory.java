/*
 * Builds CommunityProfilePresenter objects for injection from a Navigator provider. Get resolves
 * the provider on each call and passes the Navigator to newInstance, which calls the presenter
 * constructor, while create only wraps the provider in a new factory.
 */
package com.melmelin.feature.community.profile;

import com.melmelin.base.di.fragment.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityProfilePresenter_Factory implements Factory<CommunityProfilePresenter> {
  private final Provider<Navigator> navigatorProvider;

  public CommunityProfilePresenter_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public CommunityProfilePresenter get() {
    // The provider is queried on every call, so presenters share a Navigator only if that provider
    // returns the same one.
    return newInstance(navigatorProvider.get());
  }

  public static CommunityProfilePresenter_Factory create(Provider<Navigator> navigatorProvider) {
    return new CommunityProfilePresenter_Factory(navigatorProvider);
  }

  public static CommunityProfilePresenter newInstance(Navigator navigator) {
    return new CommunityProfilePresenter(navigator);
  }
}
