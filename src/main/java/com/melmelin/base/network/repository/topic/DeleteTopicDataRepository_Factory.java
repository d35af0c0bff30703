/*
 * Creates DeleteTopicDataRepository objects for injection. get() builds one with no arguments,
 * then passes it a RetrofitClient and a RefreshSession taken from the providers, through
 * DataRepository_MembersInjector. create() returns a factory bound to the providers, and
 * newInstance() gives an object without those dependencies.
 */
package com.melmelin.base.network.repository.topic;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteTopicDataRepository_Factory implements Factory<DeleteTopicDataRepository> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  public DeleteTopicDataRepository_Factory(Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  @Override
  public DeleteTopicDataRepository get() {
    // A new object is built on every get() call; the injection steps that follow depend on it
    // already existing.
    DeleteTopicDataRepository instance = newInstance();
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
    return instance;
  }

  public static DeleteTopicDataRepository_Factory create(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new DeleteTopicDataRepository_Factory(retrofitClientProvider, refreshSessionProvider);
  }

  /**
   * Runs only the constructor, so neither the RetrofitClient nor the RefreshSession that get()
   * supplies is passed in.
   */
  public static DeleteTopicDataRepository newInstance() {
    return new DeleteTopicDataRepository();
  }
}
