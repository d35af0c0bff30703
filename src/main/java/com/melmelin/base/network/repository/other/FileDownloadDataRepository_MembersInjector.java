/*
 * Fills in the RetrofitClient and the RefreshSession of a FileDownloadDataRepository that already
 * exists. It uses the same two DataRepository_MembersInjector calls that the matching factory's
 * get() makes right after construction. create() just wraps the constructor and returns the result
 * typed as MembersInjector.
 */
package com.melmelin.base.network.repository.other;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileDownloadDataRepository_MembersInjector implements MembersInjector<FileDownloadDataRepository> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  public FileDownloadDataRepository_MembersInjector(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  public static MembersInjector<FileDownloadDataRepository> create(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new FileDownloadDataRepository_MembersInjector(retrofitClientProvider, refreshSessionProvider);
  }

  @Override
  public void injectMembers(FileDownloadDataRepository instance) {
    // Each provider is asked for a value on every call, so injecting the same instance twice
    // fetches fresh values rather than reusing earlier ones.
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
  }
}
