/*
 * Injects a RetrofitClient and a RefreshSession into an existing LikeEntryDataRepository through
 * DataRepository_MembersInjector. It holds only the two providers given to create or the
 * constructor, and it resolves them on each injectMembers call. Injecting the same object twice
 * therefore asks both providers twice and passes the new results to the helper again.
 */
package com.melmelin.base.network.repository.entry;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.MembersInjector;

public final class LikeEntryDataRepository_MembersInjector
    implements MembersInjector<LikeEntryDataRepository> {
  private final javax.inject.Provider<RetrofitClient> retrofitClientProvider;

  private final javax.inject.Provider<RefreshSession> refreshSessionProvider;

  public LikeEntryDataRepository_MembersInjector(
      javax.inject.Provider<RetrofitClient> retrofitClientProvider,
      javax.inject.Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  public static MembersInjector<LikeEntryDataRepository> create(
      javax.inject.Provider<RetrofitClient> retrofitClientProvider,
      javax.inject.Provider<RefreshSession> refreshSessionProvider) {
    return new LikeEntryDataRepository_MembersInjector(retrofitClientProvider, refreshSessionProvider);
  }

  @Override
  public void injectMembers(LikeEntryDataRepository instance) {
    // Both assignments go through the same helper the factory uses, so an injected object and a
    // factory-built one receive their fields the same way, with the client set before the session.
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
  }
}
