/*
 * Builds UpdateUserDataRepository instances. get() calls the no-argument constructor, then passes
 * the object a RetrofitClient and a RefreshSession from the two providers via
 * DataRepository_MembersInjector. create() binds the providers into a new factory, and
 * newInstance() returns an object without those injections.
 */
package com.melmelin.base.network.repository.topic;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateUserDataRepository_Factory implements Factory<UpdateUserDataRepository> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  public UpdateUserDataRepository_Factory(Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  @Override
  public UpdateUserDataRepository get() {
    // The object is constructed before injection because both calls below need it as their target,
    // so the constructor cannot use either dependency.
    UpdateUserDataRepository instance = newInstance();
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
    return instance;
  }

  public static UpdateUserDataRepository_Factory create(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new UpdateUserDataRepository_Factory(retrofitClientProvider, refreshSessionProvider);
  }

  /**
   * Only the constructor runs; the RetrofitClient and RefreshSession from get() are not passed to
   * the object.
   */
  public static UpdateUserDataRepository newInstance() {
    return new UpdateUserDataRepository();
  }
}
