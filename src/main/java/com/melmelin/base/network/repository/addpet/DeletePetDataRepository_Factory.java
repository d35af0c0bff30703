/*
 * Creates DeletePetDataRepository objects by calling the no-argument constructor and then filling
 * the inherited retrofitClient and refreshSession fields through DataRepository_MembersInjector's
 * static setters. Every get() returns a separate instance, drawing one value from each provider.
 */
package com.melmelin.base.network.repository.addpet;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeletePetDataRepository_Factory implements Factory<DeletePetDataRepository> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  public DeletePetDataRepository_Factory(Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  @Override
  public DeletePetDataRepository get() {
    // The instance has to exist before injection; skipping either setter call would leave that
    // field unset on the returned repository.
    DeletePetDataRepository instance = newInstance();
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
    return instance;
  }

  public static DeletePetDataRepository_Factory create(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new DeletePetDataRepository_Factory(retrofitClientProvider, refreshSessionProvider);
  }

  /**
   * Produces an uninjected repository; both fields stay unset until someone assigns them.
   */
  public static DeletePetDataRepository newInstance() {
    return new DeletePetDataRepository();
  }
}
