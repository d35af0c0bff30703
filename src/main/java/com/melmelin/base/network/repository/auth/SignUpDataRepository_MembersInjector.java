/*
 * Sets the RetrofitClient and RefreshSession members on an already built SignUpDataRepository. It
 * reads each provider every time injectMembers runs and delegates the assignment to
 * DataRepository_MembersInjector. Since the repository has no constructor dependencies, this
 * member step is all the wiring it needs, and it matches what SignUpDataRepository_Factory.get
 * does after calling the constructor.
 */
package com.melmelin.base.network.repository.auth;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpDataRepository_MembersInjector implements MembersInjector<SignUpDataRepository> {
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
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
  }
}
