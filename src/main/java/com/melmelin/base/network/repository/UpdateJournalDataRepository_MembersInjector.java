/*
 * Sets the RetrofitClient and RefreshSession on an UpdateJournalDataRepository that already
 * exists. Each injectMembers call fetches both values from their providers and passes them to
 * DataRepository_MembersInjector. The factory's get() uses the same helpers after construction, so
 * both paths set the same fields.
 */
package com.melmelin.base.network.repository;

import com.melmelin.base.network.RefreshSession;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class UpdateJournalDataRepository_MembersInjector
    implements MembersInjector<UpdateJournalDataRepository> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  public UpdateJournalDataRepository_MembersInjector(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  public static MembersInjector<UpdateJournalDataRepository> create(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new UpdateJournalDataRepository_MembersInjector(retrofitClientProvider, refreshSessionProvider);
  }

  @Override
  public void injectMembers(UpdateJournalDataRepository instance) {
    // The client is injected first, then the refresh session, following the factory's order.
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
  }
}
