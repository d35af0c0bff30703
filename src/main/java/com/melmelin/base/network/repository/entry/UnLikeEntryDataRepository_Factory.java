/*
 * Provides UnLikeEntryDataRepository objects to Dagger. Creating the factory only stores providers
 * for a RetrofitClient and a RefreshSession. Each get call constructs a new repository with no
 * arguments and then passes those two dependencies in through DataRepository_MembersInjector, so a
 * repository reaches callers only after both are set.
 */
package com.melmelin.base.network.repository.entry;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.internal.Factory;

public final class UnLikeEntryDataRepository_Factory implements Factory<UnLikeEntryDataRepository> {
  private final javax.inject.Provider<RetrofitClient> retrofitClientProvider;

  private final javax.inject.Provider<RefreshSession> refreshSessionProvider;

  public UnLikeEntryDataRepository_Factory(
      javax.inject.Provider<RetrofitClient> retrofitClientProvider,
      javax.inject.Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  @Override
  public UnLikeEntryDataRepository get() {
    // Construction comes first because the constructor takes nothing, and injection can only
    // target an object that exists. Each provider is asked exactly once per call, in
    // client-then-session order.
    UnLikeEntryDataRepository instance = newInstance();
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
    return instance;
  }

  public static UnLikeEntryDataRepository_Factory create(
      javax.inject.Provider<RetrofitClient> retrofitClientProvider,
      javax.inject.Provider<RefreshSession> refreshSessionProvider) {
    return new UnLikeEntryDataRepository_Factory(retrofitClientProvider, refreshSessionProvider);
  }

  /**
   * This static step does only the construction. Code that calls it directly must arrange the
   * client and session itself, for example through the matching members injector.
   */
  public static UnLikeEntryDataRepository newInstance() {
    return new UnLikeEntryDataRepository();
  }
}
