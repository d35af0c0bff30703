/*
 * Supplies AcceptInviteDataRepository objects to Dagger using two kinds of injection. The Context
 * and Session come from their providers and go into the constructor through newInstance(). The
 * retrofit client and refresh session are set afterwards through DataRepository_MembersInjector.
 * Each get() call reads all four providers once and returns a new repository.
 */
package com.melmelin.base.network.repository.onboarding;

import android.content.Context;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;
import com.melmelin.base.network.session.Session;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcceptInviteDataRepository_Factory implements Factory<AcceptInviteDataRepository> {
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

  @Override
  public AcceptInviteDataRepository get() {
    // Context and Session are fetched before construction because the constructor requires them.
    // The other two dependencies can only be assigned once the object exists, which is why they
    // follow.
    AcceptInviteDataRepository instance = newInstance(contextProvider.get(), sessionProvider.get());
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
    return instance;
  }

  /**
   * Only packages the four providers into a factory; none is called until get().
   */
  public static AcceptInviteDataRepository_Factory create(Provider<Context> contextProvider,
      Provider<Session> sessionProvider, Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new AcceptInviteDataRepository_Factory(contextProvider, sessionProvider, retrofitClientProvider, refreshSessionProvider);
  }

  /**
   * Builds the repository from the two constructor arguments alone. The result has no retrofit
   * client or refresh session until those are injected separately.
   */
  public static AcceptInviteDataRepository newInstance(Context context, Session session) {
    return new AcceptInviteDataRepository(context, session);
  }
}
