/*
 * Produces AddUsernameDataRepository instances. get() constructs one with no arguments, then sets
 * its RetrofitClient and RefreshSession from the stored providers by way of
 * DataRepository_MembersInjector. The static create() binds the two providers into a new factory,
 * and newInstance() builds an object without those steps.
 */
package com.melmelin.base.network.repository.topic;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddUsernameDataRepository_Factory implements Factory<AddUsernameDataRepository> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  public AddUsernameDataRepository_Factory(Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  @Override
  public AddUsernameDataRepository get() {
    // The object must exist before the injection calls can write into it, so its constructor runs
    // before either dependency is available.
    AddUsernameDataRepository instance = newInstance();
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
    return instance;
  }

  public static AddUsernameDataRepository_Factory create(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new AddUsernameDataRepository_Factory(retrofitClientProvider, refreshSessionProvider);
  }

  /**
   * Skips both injection steps, so the returned object has not been given the RetrofitClient or
   * the RefreshSession that get() would pass.
   */
  public static AddUsernameDataRepository newInstance() {
    return new AddUsernameDataRepository();
  }
}
