/*
 * Provides InviteFollowersDataRepository objects to Dagger in two stages. The repository is
 * constructed without arguments, and then a RetrofitClient and a RefreshSession, drawn from the
 * providers stored by create or the constructor, are passed in through
 * DataRepository_MembersInjector. Because the providers are queried only inside get, creating the
 * factory itself never resolves any dependency.
 */
package com.melmelin.base.network.repository.follower;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.internal.Factory;

public final class InviteFollowersDataRepository_Factory implements Factory<InviteFollowersDataRepository> {
  private final javax.inject.Provider<RetrofitClient> retrofitClientProvider;

  private final javax.inject.Provider<RefreshSession> refreshSessionProvider;

  public InviteFollowersDataRepository_Factory(
      javax.inject.Provider<RetrofitClient> retrofitClientProvider,
      javax.inject.Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  @Override
  public InviteFollowersDataRepository get() {
    // Each call returns a new repository, since newInstance always constructs one. Injection
    // follows because the constructor takes no dependencies, and it sets the client before the
    // session.
    InviteFollowersDataRepository instance = newInstance();
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
    return instance;
  }

  public static InviteFollowersDataRepository_Factory create(
      javax.inject.Provider<RetrofitClient> retrofitClientProvider,
      javax.inject.Provider<RefreshSession> refreshSessionProvider) {
    return new InviteFollowersDataRepository_Factory(retrofitClientProvider, refreshSessionProvider);
  }

  /**
   * This static step is kept separate from injection so it can be reused on its own. Its result
   * has not yet been given a client or session by this class.
   */
  public static InviteFollowersDataRepository newInstance() {
    return new InviteFollowersDataRepository();
  }
}
