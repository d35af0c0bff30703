/*
 * Builds GetFollowersDataRepository objects for Dagger. Unlike the other repositories in this
 * package, this one needs an Android Context at construction, so the factory holds three
 * providers. The Context goes into the constructor, while the RetrofitClient and RefreshSession
 * are injected afterwards through DataRepository_MembersInjector. create and the constructor only
 * keep the providers, so all three are looked up on each get call.
 */
package com.melmelin.base.network.repository.follower;

import android.content.Context;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.internal.Factory;

public final class GetFollowersDataRepository_Factory implements Factory<GetFollowersDataRepository> {
  /**
   * This provider feeds the constructor argument, not an injected field, which is why the matching
   * members injector has no counterpart to it.
   */
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<RetrofitClient> retrofitClientProvider;

  private final javax.inject.Provider<RefreshSession> refreshSessionProvider;

  public GetFollowersDataRepository_Factory(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<RetrofitClient> retrofitClientProvider,
      javax.inject.Provider<RefreshSession> refreshSessionProvider) {
    this.contextProvider = contextProvider;
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  @Override
  public GetFollowersDataRepository get() {
    // The Context provider is consulted first because the constructor needs its value, then the
    // client, then the session. If the Context provider throws, no repository is created at all.
    GetFollowersDataRepository instance = newInstance(contextProvider.get());
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
    return instance;
  }

  public static GetFollowersDataRepository_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<RetrofitClient> retrofitClientProvider,
      javax.inject.Provider<RefreshSession> refreshSessionProvider) {
    return new GetFollowersDataRepository_Factory(contextProvider, retrofitClientProvider, refreshSessionProvider);
  }

  /**
   * This is static so the construction step can be used with any Context. The repository it
   * returns has not yet been given a client or session.
   */
  public static GetFollowersDataRepository newInstance(Context context) {
    return new GetFollowersDataRepository(context);
  }
}
