/*
 * Completes an UnLikeEntryDataRepository that was built elsewhere by giving it a RetrofitClient
 * and a RefreshSession. create or the constructor store the two providers, and injectMembers later
 * resolves both and passes the results to DataRepository_MembersInjector. No work happens at
 * creation, so a provider that cannot yet supply a value fails only when injectMembers runs.
 */
package com.melmelin.base.network.repository.entry;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.MembersInjector;

public final class UnLikeEntryDataRepository_MembersInjector
    implements MembersInjector<UnLikeEntryDataRepository> {
  private final javax.inject.Provider<RetrofitClient> retrofitClientProvider;

  private final javax.inject.Provider<RefreshSession> refreshSessionProvider;

  public UnLikeEntryDataRepository_MembersInjector(
      javax.inject.Provider<RetrofitClient> retrofitClientProvider,
      javax.inject.Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  public static MembersInjector<UnLikeEntryDataRepository> create(
      javax.inject.Provider<RetrofitClient> retrofitClientProvider,
      javax.inject.Provider<RefreshSession> refreshSessionProvider) {
    return new UnLikeEntryDataRepository_MembersInjector(retrofitClientProvider, refreshSessionProvider);
  }

  @Override
  public void injectMembers(UnLikeEntryDataRepository instance) {
    // The client is set before the session, and a failure in the session provider leaves the
    // client already assigned.
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
  }
}
