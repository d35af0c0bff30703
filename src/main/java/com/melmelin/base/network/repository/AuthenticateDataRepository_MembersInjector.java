/*
 * Sets the RetrofitClient and RefreshSession on an AuthenticateDataRepository that already exists.
 * Each injectMembers call fetches fresh values from the two providers and passes them to
 * DataRepository_MembersInjector. The factory's get() applies the same two helpers after
 * construction, so either path leaves the same fields filled in.
 */
package com.melmelin.base.network.repository;

import com.melmelin.base.network.RefreshSession;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class AuthenticateDataRepository_MembersInjector
    implements MembersInjector<AuthenticateDataRepository> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  public AuthenticateDataRepository_MembersInjector(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  public static MembersInjector<AuthenticateDataRepository> create(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new AuthenticateDataRepository_MembersInjector(retrofitClientProvider, refreshSessionProvider);
  }

  @Override
  public void injectMembers(AuthenticateDataRepository instance) {
    // The client is injected first and the refresh session second, the same order the factory
    // uses.
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
  }
}
