/*
 * Produces fully prepared GetEntriesDataRepository objects for a Dagger graph. The constructor and
 * create only keep the two providers, so no dependency is looked up until get runs. get then
 * builds a bare repository through newInstance and passes it a RetrofitClient and a
 * RefreshSession, taken from those providers, through DataRepository_MembersInjector.
 */
package com.melmelin.base.network.repository.entry;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.internal.Factory;

public final class GetEntriesDataRepository_Factory implements Factory<GetEntriesDataRepository> {
  private final javax.inject.Provider<RetrofitClient> retrofitClientProvider;

  private final javax.inject.Provider<RefreshSession> refreshSessionProvider;

  public GetEntriesDataRepository_Factory(
      javax.inject.Provider<RetrofitClient> retrofitClientProvider,
      javax.inject.Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  @Override
  public GetEntriesDataRepository get() {
    // The object has to exist before its fields can be set, because the no-argument constructor
    // takes no dependencies. Each get call asks each provider once, the client before the session,
    // and always returns a new repository.
    GetEntriesDataRepository instance = newInstance();
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
    return instance;
  }

  public static GetEntriesDataRepository_Factory create(
      javax.inject.Provider<RetrofitClient> retrofitClientProvider,
      javax.inject.Provider<RefreshSession> refreshSessionProvider) {
    return new GetEntriesDataRepository_Factory(retrofitClientProvider, refreshSessionProvider);
  }

  /**
   * This is kept static so the construction step can be used apart from injection. The object it
   * returns has not yet received a client or session from this class.
   */
  public static GetEntriesDataRepository newInstance() {
    return new GetEntriesDataRepository();
  }
}
