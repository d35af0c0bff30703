/*
 * Produces SignUpDataRepository objects for Dagger. The no-argument constructor runs first, then
 * DataRepository_MembersInjector sets the RetrofitClient and RefreshSession members from providers
 * that are re-queried on every get() call. Unlike the login and authenticate factories, no Session
 * or Context is involved.
 */
package com.melmelin.base.network.repository.auth;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpDataRepository_Factory implements Factory<SignUpDataRepository> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  public SignUpDataRepository_Factory(Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  @Override
  public SignUpDataRepository get() {
    // The repository depends only on the two members, so nothing is resolved before construction.
    // The members are then resolved in order, RetrofitClient first and RefreshSession second.
    SignUpDataRepository instance = newInstance();
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
    return instance;
  }

  public static SignUpDataRepository_Factory create(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new SignUpDataRepository_Factory(retrofitClientProvider, refreshSessionProvider);
  }

  public static SignUpDataRepository newInstance() {
    return new SignUpDataRepository();
  }
}
