/*
 * Sets the retrofit client and refresh session on a GetJournalsDataRepository created elsewhere.
 * create() just stores the two providers. Each injectMembers() call pulls a new value from both
 * and hands them to DataRepository_MembersInjector, so a repeated call on one instance replaces
 * its fields with the latest provided objects.
 */
package com.melmelin.base.network.repository.journal;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetJournalsDataRepository_MembersInjector implements MembersInjector<GetJournalsDataRepository> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  public GetJournalsDataRepository_MembersInjector(Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  public static MembersInjector<GetJournalsDataRepository> create(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new GetJournalsDataRepository_MembersInjector(retrofitClientProvider, refreshSessionProvider);
  }

  @Override
  public void injectMembers(GetJournalsDataRepository instance) {
    // Mirrors the factory's get(), so a repository injected here ends up configured exactly like
    // one the factory produced.
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
  }
}
