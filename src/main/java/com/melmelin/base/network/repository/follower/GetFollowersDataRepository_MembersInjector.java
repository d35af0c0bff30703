/*
 * Injects a RetrofitClient and a RefreshSession into a GetFollowersDataRepository that already
 * exists. It has no Context provider because the Context is consumed by the constructor, before
 * injection applies. Both providers are stored at creation and resolved on every injectMembers
 * call, and the assignment is delegated to DataRepository_MembersInjector.
 */
package com.melmelin.base.network.repository.follower;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.MembersInjector;

public final class GetFollowersDataRepository_MembersInjector
    implements MembersInjector<GetFollowersDataRepository> {
  private final javax.inject.Provider<RetrofitClient> retrofitClientProvider;

  private final javax.inject.Provider<RefreshSession> refreshSessionProvider;

  public GetFollowersDataRepository_MembersInjector(
      javax.inject.Provider<RetrofitClient> retrofitClientProvider,
      javax.inject.Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  public static MembersInjector<GetFollowersDataRepository> create(
      javax.inject.Provider<RetrofitClient> retrofitClientProvider,
      javax.inject.Provider<RefreshSession> refreshSessionProvider) {
    return new GetFollowersDataRepository_MembersInjector(retrofitClientProvider, refreshSessionProvider);
  }

  @Override
  public void injectMembers(GetFollowersDataRepository instance) {
    // These are the same two steps in the same order as the factory's get, so a field-injected
    // object ends up with the same dependencies as a factory-built one.
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
  }
}
