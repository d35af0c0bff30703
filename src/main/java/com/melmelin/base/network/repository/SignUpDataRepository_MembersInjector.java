/*
 * Sets the RetrofitClient and RefreshSession on an existing SignUpDataRepository. Each
 * injectMembers call takes one value from each provider and passes them to
 * DataRepository_MembersInjector. These are the same helpers the factory runs after construction.
 */
package com.melmelin.base.network.repository;

import com.melmelin.base.network.RefreshSession;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class SignUpDataRepository_MembersInjector
    implements MembersInjector<SignUpDataRepository> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  public SignUpDataRepository_MembersInjector(Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  public static MembersInjector<SignUpDataRepository> create(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new SignUpDataRepository_MembersInjector(retrofitClientProvider, refreshSessionProvider);
  }

  @Override
  public void injectMembers(SignUpDataRepository instance) {
    // The client is set before the refresh session, the same sequence SignUpDataRepository_Factory
    // follows.
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
  }
}
