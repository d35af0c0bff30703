/*
 * Creates GetPetsDataRepository objects with the no-argument constructor and then injects a
 * RetrofitClient and a RefreshSession into the inherited fields through
 * DataRepository_MembersInjector. Each get() returns a new repository, with one value taken from
 * each provider per call.
 */
package com.melmelin.base.network.repository.addpet;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPetsDataRepository_Factory implements Factory<GetPetsDataRepository> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  public GetPetsDataRepository_Factory(Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  @Override
  public GetPetsDataRepository get() {
    // Injection follows construction because the setters assign into this object; without either
    // call that field stays unset.
    GetPetsDataRepository instance = newInstance();
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
    return instance;
  }

  public static GetPetsDataRepository_Factory create(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new GetPetsDataRepository_Factory(retrofitClientProvider, refreshSessionProvider);
  }

  /**
   * Returns a repository with neither field set, leaving the caller to supply both.
   */
  public static GetPetsDataRepository newInstance() {
    return new GetPetsDataRepository();
  }
}
