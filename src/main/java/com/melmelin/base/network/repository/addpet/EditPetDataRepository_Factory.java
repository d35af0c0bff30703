/*
 * Produces EditPetDataRepository objects by constructing one with no arguments and then injecting
 * a RetrofitClient and a RefreshSession into its inherited fields via
 * DataRepository_MembersInjector. Each get() call yields a distinct repository and queries each
 * provider exactly once.
 */
package com.melmelin.base.network.repository.addpet;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPetDataRepository_Factory implements Factory<EditPetDataRepository> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  public EditPetDataRepository_Factory(Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  @Override
  public EditPetDataRepository get() {
    // Build first, then inject: the setters need a live instance, and the returned object is
    // complete only after both lines below run.
    EditPetDataRepository instance = newInstance();
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
    return instance;
  }

  public static EditPetDataRepository_Factory create(
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new EditPetDataRepository_Factory(retrofitClientProvider, refreshSessionProvider);
  }

  /**
   * Gives a repository with no injected fields; using it without setting both would leave them
   * unset.
   */
  public static EditPetDataRepository newInstance() {
    return new EditPetDataRepository();
  }
}
