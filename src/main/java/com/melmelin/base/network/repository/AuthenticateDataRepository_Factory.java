/*
 * Builds AuthenticateDataRepository instances for Dagger. get() first constructs the repository
 * from a Session and a Context, then sets its RetrofitClient and RefreshSession through
 * DataRepository_MembersInjector. The static create wraps four providers into a factory.
 * newInstance builds the bare object without the two injected values.
 */
package com.melmelin.base.network.repository;

import android.content.Context;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.session.Session;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class AuthenticateDataRepository_Factory
    implements Factory<AuthenticateDataRepository> {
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

  @SuppressWarnings("unchecked")
  @Override
  public AuthenticateDataRepository get() {
    // Unlike the accept-invite factory, this one passes the Session before the Context, following
    // this constructor's parameter order. A new repository comes back on every call.
    AuthenticateDataRepository instance =
        newInstance(sessionProvider.get(), contextProvider.get());
    // These two calls need the constructed instance, which is why they run only after newInstance
    // returns.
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
   * Returns a repository with only its constructor arguments applied; nothing in this method sets
   * the RetrofitClient or RefreshSession.
   */
  public static AuthenticateDataRepository newInstance(Session session, Context context) {
    return new AuthenticateDataRepository(session, context);
  }
}
