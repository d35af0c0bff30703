/*
 * Creates SearchTopicDataRepository objects. get() runs the no-argument constructor, then hands
 * the object a RetrofitClient and a RefreshSession from the providers through
 * DataRepository_MembersInjector. create() binds the providers into a new factory, and
 * newInstance() builds the object without those dependencies.
 */
package com.melmelin.base.network.repository.topic;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchTopicDataRepository_Factory implements Factory<SearchTopicDataRepository> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  public SearchTopicDataRepository_Factory(Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  @Override
  public SearchTopicDataRepository get() {
    // Every get() call returns a freshly constructed object, which must exist before the two
    // injection calls can write into it.
    SearchTopicDataRepository instance = newInstance();
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
    return instance;
  }

  public static SearchTopicDataRepository_Factory create(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new SearchTopicDataRepository_Factory(retrofitClientProvider, refreshSessionProvider);
  }

  /**
   * Runs the constructor alone, so the returned object has not received the RetrofitClient or the
   * RefreshSession that get() would supply.
   */
  public static SearchTopicDataRepository newInstance() {
    return new SearchTopicDataRepository();
  }
}
