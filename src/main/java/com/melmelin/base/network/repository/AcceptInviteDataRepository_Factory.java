/*
 * Builds AcceptInviteDataRepository instances for Dagger. get() takes a Context and a Session from
 * their providers and passes them to the constructor. It then sets the RetrofitClient and
 * RefreshSession through DataRepository_MembersInjector. Construction has to come first because
 * those two values are written onto an object that already exists.
 */
package com.melmelin.base.network.repository;

import android.content.Context;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.session.Session;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class AcceptInviteDataRepository_Factory
    implements Factory<AcceptInviteDataRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  public AcceptInviteDataRepository_Factory(Provider<Context> contextProvider,
      Provider<Session> sessionProvider, Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  @SuppressWarnings("unchecked")
  @Override
  public AcceptInviteDataRepository get() {
    // The Context goes first and the Session second, matching the constructor. Each get() builds a
    // new repository; whether the dependencies are shared depends on the providers supplied.
    AcceptInviteDataRepository instance =
        newInstance(contextProvider.get(), sessionProvider.get());
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
    return instance;
  }

  public static AcceptInviteDataRepository_Factory create(
      Provider<Context> contextProvider, Provider<Session> sessionProvider,
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new AcceptInviteDataRepository_Factory(contextProvider, sessionProvider, retrofitClientProvider, refreshSessionProvider);
  }

  /**
   * Calls only the constructor; the RetrofitClient and RefreshSession are not set here, so a
   * caller using this directly must inject them itself.
   */
  public static AcceptInviteDataRepository newInstance(Context context, Session session) {
    return new AcceptInviteDataRepository(context, session);
  }
}
