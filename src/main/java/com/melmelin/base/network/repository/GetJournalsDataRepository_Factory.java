/*
 * Builds GetJournalsDataRepository instances for Dagger. The constructor needs no arguments, so
 * only two providers are stored. get() creates the repository, then passes the RetrofitClient and
 * RefreshSession to DataRepository_MembersInjector to be set on it.
 */
package com.melmelin.base.network.repository;

import com.melmelin.base.network.RefreshSession;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class GetJournalsDataRepository_Factory implements Factory<GetJournalsDataRepository> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  public GetJournalsDataRepository_Factory(Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  @SuppressWarnings("unchecked")
  @Override
  public GetJournalsDataRepository get() {
    // Each get() yields a distinct repository, and the two injections below act on it only after
    // construction.
    GetJournalsDataRepository instance = newInstance();
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
    return instance;
  }

  public static GetJournalsDataRepository_Factory create(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new GetJournalsDataRepository_Factory(retrofitClientProvider, refreshSessionProvider);
  }

  /**
   * Constructs the repository alone; neither injected dependency is applied by this method.
   */
  public static GetJournalsDataRepository newInstance() {
    return new GetJournalsDataRepository();
  }
}
