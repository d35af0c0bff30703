/*
 * Fills in the RetrofitClient and RefreshSession of an InviteFollowersDataRepository built outside
 * the factory. The injector only stores the two providers when created. injectMembers resolves
 * them each time it runs and hands the values to DataRepository_MembersInjector, so calling it
 * again passes newly obtained values.
 */
package com.melmelin.base.network.repository.follower;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.MembersInjector;

public final class InviteFollowersDataRepository_MembersInjector
    implements MembersInjector<InviteFollowersDataRepository> {
  private final javax.inject.Provider<RetrofitClient> retrofitClientProvider;

  private final javax.inject.Provider<RefreshSession> refreshSessionProvider;

  public InviteFollowersDataRepository_MembersInjector(
      javax.inject.Provider<RetrofitClient> retrofitClientProvider,
      javax.inject.Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  public static MembersInjector<InviteFollowersDataRepository> create(
      javax.inject.Provider<RetrofitClient> retrofitClientProvider,
      javax.inject.Provider<RefreshSession> refreshSessionProvider) {
    return new InviteFollowersDataRepository_MembersInjector(retrofitClientProvider, refreshSessionProvider);
  }

  @Override
  public void injectMembers(InviteFollowersDataRepository instance) {
    // The client is set before the session, and a throwing session provider leaves the object with
    // only its client assigned.
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
  }
}
