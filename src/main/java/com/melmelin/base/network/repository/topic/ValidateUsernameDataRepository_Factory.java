/*
 * Dagger factory that produces a ready ValidateUsernameDataRepository. get builds the repository
 * with its no-argument constructor and then sets a RetrofitClient and a RefreshSession through
 * DataRepository_MembersInjector before returning it. Because construction comes before injection,
 * the constructor runs while neither member is set yet. create wraps the two providers in a
 * factory.
 */
package com.melmelin.base.network.repository.topic;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidateUsernameDataRepository_Factory implements Factory<ValidateUsernameDataRepository> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  public ValidateUsernameDataRepository_Factory(Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  @Override
  public ValidateUsernameDataRepository get() {
    ValidateUsernameDataRepository instance = newInstance();
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
    return instance;
  }

  public static ValidateUsernameDataRepository_Factory create(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new ValidateUsernameDataRepository_Factory(retrofitClientProvider, refreshSessionProvider);
  }

  /**
   * Returns a repository with neither the Retrofit client nor the refresh session set; get adds
   * them afterwards.
   */
  public static ValidateUsernameDataRepository newInstance() {
    return new ValidateUsernameDataRepository();
  }
}
