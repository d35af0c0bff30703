/*
 * Produces UpdateJournalDataRepository objects for Dagger. get() calls the empty constructor
 * through newInstance(), then sets the retrofit client and refresh session with
 * DataRepository_MembersInjector, taking one value from each provider per call. Every invocation
 * yields a new repository instance.
 */
package com.melmelin.base.network.repository.journal;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateJournalDataRepository_Factory implements Factory<UpdateJournalDataRepository> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  public UpdateJournalDataRepository_Factory(Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  @Override
  public UpdateJournalDataRepository get() {
    // Since the constructor takes nothing, both dependencies arrive as field injection afterwards.
    // An object obtained only from newInstance() lacks them.
    UpdateJournalDataRepository instance = newInstance();
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
    return instance;
  }

  /**
   * Wraps the providers in a new factory; none of them is consulted here.
   */
  public static UpdateJournalDataRepository_Factory create(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new UpdateJournalDataRepository_Factory(retrofitClientProvider, refreshSessionProvider);
  }

  public static UpdateJournalDataRepository newInstance() {
    return new UpdateJournalDataRepository();
  }
}
