/*
 * Supplies LikeEntryDataRepository objects to Dagger. get makes one with the no-argument
 * constructor and then hands it a RetrofitClient and a RefreshSession from the stored providers,
 * through DataRepository_MembersInjector. The constructor and the static create do nothing but
 * keep the two providers, so every lookup waits until an instance is requested.
 */
package com.melmelin.base.network.repository.entry;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.internal.Factory;

public final class LikeEntryDataRepository_Factory implements Factory<LikeEntryDataRepository> {
  private final javax.inject.Provider<RetrofitClient> retrofitClientProvider;

  private final javax.inject.Provider<RefreshSession> refreshSessionProvider;

  public LikeEntryDataRepository_Factory(
      javax.inject.Provider<RetrofitClient> retrofitClientProvider,
      javax.inject.Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  @Override
  public LikeEntryDataRepository get() {
    // newInstance always calls the constructor, so repeated get calls never share a repository.
    // The client is injected before the session, and if either provider fails, get throws.
    LikeEntryDataRepository instance = newInstance();
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
    return instance;
  }

  public static LikeEntryDataRepository_Factory create(
      javax.inject.Provider<RetrofitClient> retrofitClientProvider,
      javax.inject.Provider<RefreshSession> refreshSessionProvider) {
    return new LikeEntryDataRepository_Factory(retrofitClientProvider, refreshSessionProvider);
  }

  /**
   * This is exposed statically so the construction step can be used apart from injection. The
   * repository it returns has received neither dependency from this class.
   */
  public static LikeEntryDataRepository newInstance() {
    return new LikeEntryDataRepository();
  }
}
