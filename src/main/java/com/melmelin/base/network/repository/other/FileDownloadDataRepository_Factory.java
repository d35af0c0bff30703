/*
 * Builds FileDownloadDataRepository objects for injection. get() creates one with the no-argument
 * constructor. It then hands the object a RetrofitClient and a RefreshSession from the two
 * providers, through DataRepository_MembersInjector. create() returns a factory bound to the
 * providers, and newInstance() returns a bare object without them.
 */
package com.melmelin.base.network.repository.other;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileDownloadDataRepository_Factory implements Factory<FileDownloadDataRepository> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  public FileDownloadDataRepository_Factory(Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  @Override
  public FileDownloadDataRepository get() {
    // Construction must come first because both injection calls need the object they write into,
    // so the constructor cannot see the RetrofitClient or the RefreshSession.
    FileDownloadDataRepository instance = newInstance();
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
    return instance;
  }

  public static FileDownloadDataRepository_Factory create(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new FileDownloadDataRepository_Factory(retrofitClientProvider, refreshSessionProvider);
  }

  /**
   * Only runs the constructor; the RetrofitClient and RefreshSession steps that get() adds
   * afterwards are not applied here.
   */
  public static FileDownloadDataRepository newInstance() {
    return new FileDownloadDataRepository();
  }
}
