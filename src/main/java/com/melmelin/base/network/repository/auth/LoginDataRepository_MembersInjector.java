/*
 * Fills the RetrofitClient and RefreshSession members of a LoginDataRepository built elsewhere.
 * Each injectMembers call reads every provider once and passes the value to
 * DataRepository_MembersInjector. This repeats the member step that
 * LoginDataRepository_Factory.get performs after construction, so a change to the member list must
 * be mirrored in both.
 */
package com.melmelin.base.network.repository.auth;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginDataRepository_MembersInjector implements MembersInjector<LoginDataRepository> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  public LoginDataRepository_MembersInjector(Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  /**
   * Static entry point that only wraps the two providers; nothing is resolved until injectMembers
   * runs.
   */
  public static MembersInjector<LoginDataRepository> create(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new LoginDataRepository_MembersInjector(retrofitClientProvider, refreshSessionProvider);
  }

  @Override
  public void injectMembers(LoginDataRepository instance) {
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
  }
}
