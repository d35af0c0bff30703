/*
 * Supplies GetJournalsDataRepository objects to Dagger. get() creates each one with the
 * no-argument constructor, then assigns the retrofit client and refresh session via
 * DataRepository_MembersInjector, reading each provider once per call. Callers receive a distinct
 * repository on every call.
 */
package com.melmelin.base.network.repository.journal;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetJournalsDataRepository_Factory implements Factory<GetJournalsDataRepository> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  public GetJournalsDataRepository_Factory(Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  @Override
  public GetJournalsDataRepository get() {
    // Nothing is passed to the constructor, so until the two injections below run the instance has
    // neither dependency. Code calling newInstance() directly must set them itself.
    GetJournalsDataRepository instance = newInstance();
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
    return instance;
  }

  /**
   * Holds on to the providers without calling them; values are drawn lazily in get().
   */
  public static GetJournalsDataRepository_Factory create(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new GetJournalsDataRepository_Factory(retrofitClientProvider, refreshSessionProvider);
  }

  public static GetJournalsDataRepository newInstance() {
    return new GetJournalsDataRepository();
  }
}
