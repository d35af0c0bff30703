/*
 * Produces LoginDataRepository objects for Dagger in two stages. First the constructor receives a
 * Session and a Context from their providers. Only then are the RetrofitClient and RefreshSession
 * members set through the shared DataRepository_MembersInjector helpers. Each get() call
 * re-queries all four providers, so the scope of those providers, not this class, decides whether
 * repositories share dependencies.
 */
package com.melmelin.base.network.repository.auth;

import android.content.Context;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;
import com.melmelin.base.network.session.Session;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginDataRepository_Factory implements Factory<LoginDataRepository> {
  private final Provider<Session> sessionProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  public LoginDataRepository_Factory(Provider<Session> sessionProvider,
      Provider<Context> contextProvider, Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    this.sessionProvider = sessionProvider;
    this.contextProvider = contextProvider;
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  @Override
  public LoginDataRepository get() {
    // An exception from any provider leaves get() before the return, so no half-injected
    // repository reaches the caller.
    LoginDataRepository instance = newInstance(sessionProvider.get(), contextProvider.get());
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
    return instance;
  }

  public static LoginDataRepository_Factory create(Provider<Session> sessionProvider,
      Provider<Context> contextProvider, Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new LoginDataRepository_Factory(sessionProvider, contextProvider, retrofitClientProvider, refreshSessionProvider);
  }

  /**
   * Builds the object from its constructor arguments only. It lacks its two injected members until
   * the member-injection step runs on it.
   */
  public static LoginDataRepository newInstance(Session session, Context context) {
    return new LoginDataRepository(session, context);
  }
}
