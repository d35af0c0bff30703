/*
 * Sets the RetrofitClient and RefreshSession of a GetEntriesDataRepository that already exists,
 * for objects built outside the factory. The providers are stored when the injector is created and
 * queried only inside injectMembers, so each injection draws whatever they return at that moment.
 * The assignment itself is delegated to DataRepository_MembersInjector, the helper every injector
 * and factory in this package calls.
 */
package com.melmelin.base.network.repository.entry;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.MembersInjector;

public final class GetEntriesDataRepository_MembersInjector
    implements MembersInjector<GetEntriesDataRepository> {
  private final javax.inject.Provider<RetrofitClient> retrofitClientProvider;

  private final javax.inject.Provider<RefreshSession> refreshSessionProvider;

  public GetEntriesDataRepository_MembersInjector(
      javax.inject.Provider<RetrofitClient> retrofitClientProvider,
      javax.inject.Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  public static MembersInjector<GetEntriesDataRepository> create(
      javax.inject.Provider<RetrofitClient> retrofitClientProvider,
      javax.inject.Provider<RefreshSession> refreshSessionProvider) {
    return new GetEntriesDataRepository_MembersInjector(retrofitClientProvider, refreshSessionProvider);
  }

  @Override
  public void injectMembers(GetEntriesDataRepository instance) {
    // The order matches the factory's get, client first and then session. If the second provider
    // throws, the instance keeps the client it was just given but gets no session.
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
  }
}
