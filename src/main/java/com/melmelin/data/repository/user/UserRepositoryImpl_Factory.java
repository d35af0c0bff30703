/*
 * Builds UserRepositoryImpl instances for the injection graph, holding one provider per
 * constructor argument and pulling a fresh value from each on every get call. create wraps four
 * providers in a factory, get resolves them, and newInstance is the one place here that calls the
 * repository constructor. A change to that constructor's parameters has to be mirrored in the
 * fields, create, get and newInstance.
 */
package com.melmelin.data.repository.user;

import com.melmelin.data.database.dao.FollowerDao;
import com.melmelin.data.database.dao.UserDao;
import com.melmelin.data.network.retrofit.RetrofitClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  // Queried on each get call, so whether the client is shared or new depends on this provider, not
  // on the factory.
  private final Provider<RetrofitClient> retrofitClientProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<FollowerDao> followerDaoProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UserRepositoryImpl_Factory(Provider<RetrofitClient> retrofitClientProvider,
      Provider<UserDao> userDaoProvider, Provider<FollowerDao> followerDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.userDaoProvider = userDaoProvider;
    this.followerDaoProvider = followerDaoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // Providers are resolved in constructor-argument order; an exception from any of them
    // propagates and no repository is built.
    return newInstance(retrofitClientProvider.get(), userDaoProvider.get(), followerDaoProvider.get(), ioDispatcherProvider.get());
  }

  public static UserRepositoryImpl_Factory create(
      Provider<RetrofitClient> retrofitClientProvider, Provider<UserDao> userDaoProvider,
      Provider<FollowerDao> followerDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UserRepositoryImpl_Factory(retrofitClientProvider, userDaoProvider, followerDaoProvider, ioDispatcherProvider);
  }

  // Takes already-resolved dependencies, so a caller holding concrete instances can skip the
  // providers entirely.
  public static UserRepositoryImpl newInstance(RetrofitClient retrofitClient, UserDao userDao,
      FollowerDao followerDao, CoroutineDispatcher ioDispatcher) {
    return new UserRepositoryImpl(retrofitClient, userDao, followerDao, ioDispatcher);
  }
}
