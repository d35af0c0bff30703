/*
 * Fills the retrofitClient and refreshSession fields of an already built DataRepository instead of
 * passing them to its constructor. injectMembers takes one value from each provider and writes it
 * through the two static setters, which the addpet factories and injectors also call on their own
 * DataRepository subtypes.
 */
package com.melmelin.base.network.repository;

import com.melmelin.base.network.RefreshSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataRepository_MembersInjector<P, R> implements MembersInjector<DataRepository<P, R>> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  public DataRepository_MembersInjector(Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  public static <P, R> MembersInjector<DataRepository<P, R>> create(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new DataRepository_MembersInjector<P, R>(retrofitClientProvider, refreshSessionProvider);
  }

  @Override
  public void injectMembers(DataRepository<P, R> instance) {
    injectRetrofitClient(instance, retrofitClientProvider.get());
    injectRefreshSession(instance, refreshSessionProvider.get());
  }

  /**
   * Writes the field directly, so the field cannot be private and a null instance throws
   * NullPointerException.
   */
  public static <P, R> void injectRetrofitClient(DataRepository<P, R> instance,
      RetrofitClient retrofitClient) {
    instance.retrofitClient = retrofitClient;
  }

  public static <P, R> void injectRefreshSession(DataRepository<P, R> instance,
      RefreshSession refreshSession) {
    instance.refreshSession = refreshSession;
  }
}
