/*
 * Applies the retrofit client and refresh session to an existing UpdateJournalDataRepository.
 * create() wraps the two providers. injectMembers() asks each for a value on every call and
 * forwards it to DataRepository_MembersInjector, so calling it again on the same object swaps in
 * whatever the providers currently supply.
 */
package com.melmelin.base.network.repository.journal;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateJournalDataRepository_MembersInjector implements MembersInjector<UpdateJournalDataRepository> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  public UpdateJournalDataRepository_MembersInjector(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  public static MembersInjector<UpdateJournalDataRepository> create(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new UpdateJournalDataRepository_MembersInjector(retrofitClientProvider, refreshSessionProvider);
  }

  @Override
  public void injectMembers(UpdateJournalDataRepository instance) {
    // Performs the same two injections as the factory's get(), keeping both creation paths
    // consistent.
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
  }
}
