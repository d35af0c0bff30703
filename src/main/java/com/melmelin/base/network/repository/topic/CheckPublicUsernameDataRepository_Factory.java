/*
 * Builds CheckPublicUsernameDataRepository objects. get() takes a Context from its provider and
 * passes it to the constructor. It then supplies a RetrofitClient and a RefreshSession through
 * DataRepository_MembersInjector. Unlike the other factories here, this one needs a dependency at
 * construction time rather than only afterwards. create() wraps the three-provider constructor,
 * and newInstance(Context) builds without the later injections.
 */
package com.melmelin.base.network.repository.topic;

import android.content.Context;

import com.melmelin.base.network.RefreshSession;
import com.melmelin.base.network.repository.DataRepository_MembersInjector;
import com.melmelin.base.network.repository.RetrofitClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckPublicUsernameDataRepository_Factory implements Factory<CheckPublicUsernameDataRepository> {
  /**
   * Feeds only the constructor; it is not used by either injection call, which is why the matching
   * members injector has no Context provider.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<RefreshSession> refreshSessionProvider;

  public CheckPublicUsernameDataRepository_Factory(Provider<Context> contextProvider,
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    this.contextProvider = contextProvider;
    this.retrofitClientProvider = retrofitClientProvider;
    this.refreshSessionProvider = refreshSessionProvider;
  }

  @Override
  public CheckPublicUsernameDataRepository get() {
    // The Context is fetched first and given to the constructor before the injection calls run, so
    // the constructor can use the Context but not the RetrofitClient or the RefreshSession.
    CheckPublicUsernameDataRepository instance = newInstance(contextProvider.get());
    DataRepository_MembersInjector.injectRetrofitClient(instance, retrofitClientProvider.get());
    DataRepository_MembersInjector.injectRefreshSession(instance, refreshSessionProvider.get());
    return instance;
  }

  public static CheckPublicUsernameDataRepository_Factory create(Provider<Context> contextProvider,
      Provider<RetrofitClient> retrofitClientProvider,
      Provider<RefreshSession> refreshSessionProvider) {
    return new CheckPublicUsernameDataRepository_Factory(contextProvider, retrofitClientProvider, refreshSessionProvider);
  }

  /**
   * Passes the given Context straight to the constructor; the RetrofitClient and RefreshSession
   * steps from get() are not applied.
   */
  public static CheckPublicUsernameDataRepository newInstance(Context context) {
    return new CheckPublicUsernameDataRepository(context);
  }
}
