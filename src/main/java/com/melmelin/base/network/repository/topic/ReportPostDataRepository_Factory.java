/*
 * Produces ReportPostDataRepository objects. get() constructs one with no arguments, then passes
 * it a RetrofitClient and a RefreshSession from the stored providers through
 * DataRepository_MembersInjector. create() makes a factory from the two providers, and
 * newInstance() returns an object without the injected dependencies.
 */
package com.melmelin.base.network.repository.topic;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportPostDataRepository_Factory implements Factory<ReportPostDataRepository> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  public ReportPostDataRepository_Factory(Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  @Override
  public ReportPostDataRepository get() {
    // The object has to exist before either injection call can target it, so nothing injected is
    // visible while the constructor runs.
    ReportPostDataRepository instance = newInstance();
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
    return instance;
  }

  public static ReportPostDataRepository_Factory create(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new ReportPostDataRepository_Factory(retrofitClientProvider, refreshSessionProvider);
  }

  /**
   * Builds the object without the RetrofitClient and RefreshSession steps that get() performs
   * afterwards.
   */
  public static ReportPostDataRepository newInstance() {
    return new ReportPostDataRepository();
  }
}
