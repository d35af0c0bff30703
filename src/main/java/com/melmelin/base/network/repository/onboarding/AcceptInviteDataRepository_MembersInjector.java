/*
 * Sets the retrofit client and refresh session on an AcceptInviteDataRepository that is already
 * built. Context and Session are constructor arguments, so this injector holds no providers for
 * them and never touches them. create() wraps the two providers. injectMembers() draws a value
 * from each on every call and passes it to DataRepository_MembersInjector.
 */
package com.melmelin.base.network.repository.onboarding;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcceptInviteDataRepository_MembersInjector implements MembersInjector<AcceptInviteDataRepository> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  public AcceptInviteDataRepository_MembersInjector(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  public static MembersInjector<AcceptInviteDataRepository> create(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new AcceptInviteDataRepository_MembersInjector(retrofitClientProvider, refreshSessionProvider);
  }

  @Override
  public void injectMembers(AcceptInviteDataRepository instance) {
    // These are the same two field injections the factory applies after construction.
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
  }
}
