/*
 * Fills the retrofitClient and refreshSession fields of an already built GetPetsDataRepository by
 * delegating to DataRepository_MembersInjector's static setters. It matches the injection half of
 * GetPetsDataRepository_Factory.get(), so the two classes must stay in step when injected fields
 * change.
 */
package com.melmelin.base.network.repository.addpet;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetPetsDataRepository_MembersInjector implements MembersInjector<GetPetsDataRepository> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  public GetPetsDataRepository_MembersInjector(Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  public static MembersInjector<GetPetsDataRepository> create(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new GetPetsDataRepository_MembersInjector(retrofitClientProvider,
        refreshSessionProvider);
  }

  /**
   * Repeated calls replace both fields with the providers' current values, retrofit client first.
   */
  @Override
  public void injectMembers(GetPetsDataRepository instance) {
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
  }
}
