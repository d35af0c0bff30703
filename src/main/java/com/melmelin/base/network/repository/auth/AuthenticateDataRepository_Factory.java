/*
 * Supplies AuthenticateDataRepository objects to Dagger. get() resolves a Session and a Context
 * for the constructor, then hands the new object to DataRepository_MembersInjector to set its
 * RetrofitClient and RefreshSession members. Providers rather than values are stored, so every
 * get() call asks all four providers again. Whether that returns shared or fresh dependencies is
 * up to each provider.
 */
package com.melmelin.base.network.repository.auth;

import android.content.Context;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;
import com.melmelin.base.network.session.Session;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticateDataRepository_Factory implements Factory<AuthenticateDataRepository> {
  private final Provider<Session> sessionProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  public AuthenticateDataRepository_Factory(Provider<Session> sessionProvider,
      Provider<Context> contextProvider, Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    this.sessionProvider = sessionProvider;
    this.contextProvider = contextProvider;
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  @Override
  public AuthenticateDataRepository get() {
    // Construction must come first, because member injection needs an existing object to set
    // members on. Session and Context are the only dependencies the constructor itself can use.
    AuthenticateDataRepository instance = newInstance(sessionProvider.get(), contextProvider.get());
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
    return instance;
  }

  public static AuthenticateDataRepository_Factory create(Provider<Session> sessionProvider,
      Provider<Context> contextProvider, Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new AuthenticateDataRepository_Factory(sessionProvider, contextProvider, retrofitClientProvider, refreshSessionProvider);
  }

  /**
   * Builds the object from its constructor arguments alone. Callers using it directly must inject
   * the RetrofitClient and RefreshSession members themselves, as get() does.
   */
  public static AuthenticateDataRepository newInstance(Session session, Context context) {
    return new AuthenticateDataRepository(session, context);
  }
}
