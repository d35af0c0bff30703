/*
 * Supplies CreateJournalDataRepository objects to Dagger. get() builds each one with the
 * no-argument constructor through newInstance(), then sets the retrofit client and refresh session
 * through DataRepository_MembersInjector. Each call reads one fresh value from each provider, and
 * every call returns a new repository.
 */
package com.melmelin.base.network.repository.journal;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateJournalDataRepository_Factory implements Factory<CreateJournalDataRepository> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  public CreateJournalDataRepository_Factory(Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  @Override
  public CreateJournalDataRepository get() {
    // The constructor takes no dependencies, so both are set as fields afterwards. A caller using
    // newInstance() alone gets an object with neither field set.
    CreateJournalDataRepository instance = newInstance();
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is read from them until get() runs.
   */
  public static CreateJournalDataRepository_Factory create(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new CreateJournalDataRepository_Factory(retrofitClientProvider, refreshSessionProvider);
  }

  public static CreateJournalDataRepository newInstance() {
    return new CreateJournalDataRepository();
  }
}
