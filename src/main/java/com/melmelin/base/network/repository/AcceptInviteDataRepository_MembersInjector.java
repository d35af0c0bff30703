/*
 * Fills in the RetrofitClient and RefreshSession on an AcceptInviteDataRepository that was built
 * elsewhere. On each injectMembers call, both values are fetched from their providers and passed
 * to DataRepository_MembersInjector. These are the same helpers the factory runs right after
 * construction, so both paths end with the same fields set.
 */
package com.melmelin.base.network.repository;

import com.melmelin.base.network.RefreshSession;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class AcceptInviteDataRepository_MembersInjector
    implements MembersInjector<AcceptInviteDataRepository> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  public AcceptInviteDataRepository_MembersInjector(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  public static MembersInjector<AcceptInviteDataRepository> create(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new AcceptInviteDataRepository_MembersInjector(retrofitClientProvider, refreshSessionProvider);
  }

  @Override
  public void injectMembers(AcceptInviteDataRepository instance) {
    // The client is set before the refresh session, in the same order as the factory's get().
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
  }
}
