/*
 * Dagger factory for SessionImpl that passes one Interceptor into its constructor. get draws that
 * Interceptor from the stored provider on every call, while newInstance lets a caller pass an
 * Interceptor directly.
 */
package com.melmelin.base.network.session;

import com.melmelin.base.network.Interceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionImpl_Factory implements Factory<SessionImpl> {
  private final Provider<Interceptor> interceptorProvider;

  public SessionImpl_Factory(Provider<Interceptor> interceptorProvider) {
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public SessionImpl get() {
    return newInstance(interceptorProvider.get());
  }

  public static SessionImpl_Factory create(Provider<Interceptor> interceptorProvider) {
    return new SessionImpl_Factory(interceptorProvider);
  }

  public static SessionImpl newInstance(Interceptor interceptor) {
    return new SessionImpl(interceptor);
  }
}
