/*
 * Injects the retrofitClient and refreshSession fields into a DeletePetDataRepository created
 * outside this class, delegating each write to the shared DataRepository setters. Its two
 * providers and two steps mirror DeletePetDataRepository_Factory, which performs the same
 * injection right after construction, so the two must be kept in step.
 */
package com.melmelin.base.network.repository.addpet;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeletePetDataRepository_MembersInjector implements MembersInjector<DeletePetDataRepository> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  public DeletePetDataRepository_MembersInjector(Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  public static MembersInjector<DeletePetDataRepository> create(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new DeletePetDataRepository_MembersInjector(retrofitClientProvider,
        refreshSessionProvider);
  }

  /**
   * Retrofit client is set before the refresh session; each call fetches fresh values from the
   * providers and overwrites earlier ones.
   */
  @Override
  public void injectMembers(DeletePetDataRepository instance) {
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
  }
}
