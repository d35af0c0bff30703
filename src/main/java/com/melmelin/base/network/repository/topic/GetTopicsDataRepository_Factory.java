/*
 * Builds GetTopicsDataRepository instances. get() calls the no-argument constructor and then gives
 * the object a RetrofitClient and a RefreshSession from the two providers via
 * DataRepository_MembersInjector. create() binds the providers into a new factory, and
 * newInstance() constructs without those injections.
 */
package com.melmelin.base.network.repository.topic;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTopicsDataRepository_Factory implements Factory<GetTopicsDataRepository> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  public GetTopicsDataRepository_Factory(Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  @Override
  public GetTopicsDataRepository get() {
    // Construction precedes injection because the injection calls write into this object, which
    // leaves the constructor without access to either dependency.
    GetTopicsDataRepository instance = newInstance();
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
    return instance;
  }

  public static GetTopicsDataRepository_Factory create(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new GetTopicsDataRepository_Factory(retrofitClientProvider, refreshSessionProvider);
  }

  /**
   * Only the constructor runs here; the two dependencies from get() are not supplied.
   */
  public static GetTopicsDataRepository newInstance() {
    return new GetTopicsDataRepository();
  }
}
