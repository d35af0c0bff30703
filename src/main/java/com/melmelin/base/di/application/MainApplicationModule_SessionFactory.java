/*
 * Supplies a Session by passing a SessionImpl from its provider through the module's session
 * method. If that method returns null, checkNotNullFromProvides rejects it. The constructor and
 * create only keep the two references.
 */
package com.melmelin.base.di.application;

import com.melmelin.base.network.session.Session;
import com.melmelin.base.network.session.SessionImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class MainApplicationModule_SessionFactory implements Factory<Session> {
  private final MainApplicationModule module;

  private final Provider<SessionImpl> sessionProvider;

  public MainApplicationModule_SessionFactory(MainApplicationModule module, Provider<SessionImpl> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Session get() {
    // Each get pulls a new value from sessionProvider, so whether it is a shared instance is up to
    // that provider.
    return session(module, sessionProvider.get());
  }

  public static MainApplicationModule_SessionFactory create(MainApplicationModule module, Provider<SessionImpl> sessionProvider) {
    return new MainApplicationModule_SessionFactory(module, sessionProvider);
  }

  public static Session session(MainApplicationModule instance, SessionImpl session) {
    return Preconditions.checkNotNullFromProvides(instance.session(session));
  }
}
