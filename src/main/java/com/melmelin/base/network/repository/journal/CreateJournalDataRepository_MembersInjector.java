/*
 * Fills in the retrofit client and refresh session on a CreateJournalDataRepository that already
 * exists. create() only wraps the two providers. injectMembers() asks each provider for a value on
 * every call and passes it to DataRepository_MembersInjector. Injecting the same instance twice
 * therefore overwrites both fields with whatever the providers return the second time.
 */
package com.melmelin.base.network.repository.journal;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateJournalDataRepository_MembersInjector implements MembersInjector<CreateJournalDataRepository> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  public CreateJournalDataRepository_MembersInjector(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  public static MembersInjector<CreateJournalDataRepository> create(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new CreateJournalDataRepository_MembersInjector(retrofitClientProvider, refreshSessionProvider);
  }

  @Override
  public void injectMembers(CreateJournalDataRepository instance) {
    // Same two steps in the same order as the factory's get(), so either path leaves the
    // repository in the same state.
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
  }
}
