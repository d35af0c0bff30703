/*
 * Supplies a RetrofitClient and a RefreshSession to a CheckPublicUsernameDataRepository that
 * already exists, through the two DataRepository_MembersInjector calls. It keeps no Context
 * provider, because the Context reaches the repository only through its constructor in the
 * factory. create() just wraps the two-provider constructor.
 */
package com.melmelin.base.network.repository.topic;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckPublicUsernameDataRepository_MembersInjector implements MembersInjector<CheckPublicUsernameDataRepository> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  public CheckPublicUsernameDataRepository_MembersInjector(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  public static MembersInjector<CheckPublicUsernameDataRepository> create(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new CheckPublicUsernameDataRepository_MembersInjector(retrofitClientProvider, refreshSessionProvider);
  }

  @Override
  public void injectMembers(CheckPublicUsernameDataRepository instance) {
    // Providers are read on every call, RetrofitClient then RefreshSession, matching the order in
    // the factory's get().
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
  }
}
