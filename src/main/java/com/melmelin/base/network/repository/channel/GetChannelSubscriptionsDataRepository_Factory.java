/*
 * Creates GetChannelSubscriptionsDataRepository objects for Dagger with no constructor arguments,
 * then sets their RetrofitClient and RefreshSession members through
 * DataRepository_MembersInjector. The factory stores providers, not values, so every get() call
 * queries both again. The providers' scope decides whether repositories share a RetrofitClient or
 * a RefreshSession.
 */
package com.melmelin.base.network.repository.channel;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetChannelSubscriptionsDataRepository_Factory implements Factory<GetChannelSubscriptionsDataRepository> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  public GetChannelSubscriptionsDataRepository_Factory(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  @Override
  public GetChannelSubscriptionsDataRepository get() {
    // Construction precedes injection because the helpers need an object to set members on. get()
    // returns only after both members are set.
    GetChannelSubscriptionsDataRepository instance = newInstance();
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
    return instance;
  }

  public static GetChannelSubscriptionsDataRepository_Factory create(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new GetChannelSubscriptionsDataRepository_Factory(retrofitClientProvider, refreshSessionProvider);
  }

  /**
   * Returns an object without its members injected. Callers outside get() must run the
   * member-injection step before using it.
   */
  public static GetChannelSubscriptionsDataRepository newInstance() {
    return new GetChannelSubscriptionsDataRepository();
  }
}
