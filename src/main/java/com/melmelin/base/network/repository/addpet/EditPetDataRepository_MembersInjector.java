/*
 * Sets the retrofitClient and refreshSession fields on an existing EditPetDataRepository through
 * the static setters of DataRepository_MembersInjector. It performs the same two injections as
 * EditPetDataRepository_Factory without constructing anything, so a new injected field must be
 * added to both.
 */
package com.melmelin.base.network.repository.addpet;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPetDataRepository_MembersInjector implements MembersInjector<EditPetDataRepository> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  public EditPetDataRepository_MembersInjector(Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  public static MembersInjector<EditPetDataRepository> create(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new EditPetDataRepository_MembersInjector(retrofitClientProvider,
        refreshSessionProvider);
  }

  /**
   * Each call reads both providers again and overwrites any values already in the two fields.
   */
  @Override
  public void injectMembers(EditPetDataRepository instance) {
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
  }
}
