/*
 * Builds RefreshSessionImpl objects from a RetrofitClient provider and a Session provider. get()
 * pulls one value from each provider, retrofit first and then session, and passes them to the
 * constructor, giving a new object per call.
 */
package com.melmelin.base.network;

import com.melmelin.base.network.repository.RetrofitClient;
import com.melmelin.base.network.session.Session;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshSessionImpl_Factory implements Factory<RefreshSessionImpl> {
  private final Provider<RetrofitClient> retrofitProvider;

  private final Provider<Session> sessionProvider;

  public RefreshSessionImpl_Factory(Provider<RetrofitClient> retrofitProvider,
      Provider<Session> sessionProvider) {
    this.retrofitProvider = retrofitProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RefreshSessionImpl get() {
    return newInstance(retrofitProvider.get(), sessionProvider.get());
  }

  public static RefreshSessionImpl_Factory create(Provider<RetrofitClient> retrofitProvider,
      Provider<Session> sessionProvider) {
    return new RefreshSessionImpl_Factory(retrofitProvider, sessionProvider);
  }

  /**
   * Builds directly from objects the caller already has, bypassing both providers; argument order
   * matches the constructor.
   */
  public static RefreshSessionImpl newInstance(RetrofitClient retrofit, Session session) {
    return new RefreshSessionImpl(retrofit, session);
  }
}
