/*
 * Builds a NavigatorImpl around a Fragment taken from its provider. Callers that already hold a
 * Fragment can use newInstance and skip the provider.
 */
package com.melmelin.base.di.fragment;

import androidx.fragment.app.Fragment;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class NavigatorImpl_Factory implements Factory<NavigatorImpl> {
  private final Provider<Fragment> fragmentProvider;

  public NavigatorImpl_Factory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public NavigatorImpl get() {
    // The Fragment is fetched on each get, so every NavigatorImpl wraps whatever the provider
    // returns at that moment.
    return newInstance(fragmentProvider.get());
  }

  public static NavigatorImpl_Factory create(Provider<Fragment> fragmentProvider) {
    return new NavigatorImpl_Factory(fragmentProvider);
  }

  public static NavigatorImpl newInstance(Fragment fragment) {
    return new NavigatorImpl(fragment);
  }
}
