/*
 * Builds UpdateJournalDataRepository instances for Dagger. Because the constructor takes no
 * arguments, only RetrofitClient and RefreshSession providers are held. get() creates the
 * repository and then sets both of them on it through DataRepository_MembersInjector.
 */
package com.melmelin.base.network.repository;

import com.melmelin.base.network.RefreshSession;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class UpdateJournalDataRepository_Factory
    implements Factory<UpdateJournalDataRepository> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  public UpdateJournalDataRepository_Factory(Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  @SuppressWarnings("unchecked")
  @Override
  public UpdateJournalDataRepository get() {
    // Every call creates a separate repository, and the two injection calls below depend on it
    // already existing.
    UpdateJournalDataRepository instance = newInstance();
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
    return instance;
  }

  public static UpdateJournalDataRepository_Factory create(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new UpdateJournalDataRepository_Factory(retrofitClientProvider, refreshSessionProvider);
  }

  /**
   * Applies only the no-argument constructor and leaves the client and refresh session to the
   * injector helpers.
   */
  public static UpdateJournalDataRepository newInstance() {
    return new UpdateJournalDataRepository();
  }
}
