/*
 * Supplies the RefreshSession binding: get() asks the provider for a RefreshSessionImpl and
 * returns what MainApplicationModule.refreshSession makes of it.
 */
package com.melmelin.base.di.application;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.RefreshSessionImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class MainApplicationModule_RefreshSessionFactory implements Factory<RefreshSession> {
  private final MainApplicationModule module;

  private final Provider<RefreshSessionImpl> refreshSessionProvider;

  public MainApplicationModule_RefreshSessionFactory(MainApplicationModule module, Provider<RefreshSessionImpl> refreshSessionProvider) {
    this.module = module;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  @Override
  public RefreshSession get() {
    // The provider is resolved inside each get() rather than in the constructor, so no
    // implementation is requested until a RefreshSession is.
    return refreshSession(module, refreshSessionProvider.get());
  }

  public static MainApplicationModule_RefreshSessionFactory create(MainApplicationModule module, Provider<RefreshSessionImpl> refreshSessionProvider) {
    return new MainApplicationModule_RefreshSessionFactory(module, refreshSessionProvider);
  }

  public static RefreshSession refreshSession(MainApplicationModule instance, RefreshSessionImpl refreshSession) {
    // A null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.refreshSession(refreshSession));
  }
}
