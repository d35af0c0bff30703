/*
 * Injects the RetrofitClient and RefreshSession members into a
 * GetChannelSubscriptionsDataRepository that was constructed elsewhere. Each injectMembers call
 * reads both providers afresh and hands the values to DataRepository_MembersInjector. These are
 * the same helpers the matching factory uses, so both paths leave the object in the same state.
 */
package com.melmelin.base.network.repository.channel;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetChannelSubscriptionsDataRepository_MembersInjector implements MembersInjector<GetChannelSubscriptionsDataRepository> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  public GetChannelSubscriptionsDataRepository_MembersInjector(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  /**
   * Only wraps the providers; no dependency is resolved until injectMembers is called.
   */
  public static MembersInjector<GetChannelSubscriptionsDataRepository> create(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new GetChannelSubscriptionsDataRepository_MembersInjector(retrofitClientProvider, refreshSessionProvider);
  }

  @Override
  public void injectMembers(GetChannelSubscriptionsDataRepository instance) {
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
  }
}
