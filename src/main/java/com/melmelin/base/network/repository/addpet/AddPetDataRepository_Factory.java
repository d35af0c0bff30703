/*
 * Builds AddPetDataRepository objects in two steps: a no-argument constructor, then field
 * injection of a RetrofitClient and a RefreshSession through the shared DataRepository setters.
 * Each get() returns a new, fully wired repository and asks each provider once.
 */
package com.melmelin.base.network.repository.addpet;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPetDataRepository_Factory implements Factory<AddPetDataRepository> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  public AddPetDataRepository_Factory(Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  @Override
  public AddPetDataRepository get() {
    // Construction must come first because the setters write into this instance; until both run,
    // its two fields are unset.
    AddPetDataRepository instance = newInstance();
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
    return instance;
  }

  public static AddPetDataRepository_Factory create(Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new AddPetDataRepository_Factory(retrofitClientProvider, refreshSessionProvider);
  }

  /**
   * Returns a bare object with neither field injected, so direct callers must set both themselves.
   */
  public static AddPetDataRepository newInstance() {
    return new AddPetDataRepository();
  }
}
