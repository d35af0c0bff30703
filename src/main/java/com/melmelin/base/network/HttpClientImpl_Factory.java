/*
 * Builds HttpClientImpl objects for the Dagger graph from two providers, one for an Interceptor
 * and one for an Android Context. Each get() asks both providers for a value and passes them to
 * the constructor, so every call yields a new client unless something around this factory caches
 * it.
 */
package com.melmelin.base.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpClientImpl_Factory implements Factory<HttpClientImpl> {
  private final Provider<Interceptor> interceptorProvider;

  private final Provider<Context> contextProvider;

  public HttpClientImpl_Factory(Provider<Interceptor> interceptorProvider,
      Provider<Context> contextProvider) {
    this.interceptorProvider = interceptorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HttpClientImpl get() {
    return newInstance(interceptorProvider.get(), contextProvider.get());
  }

  public static HttpClientImpl_Factory create(Provider<Interceptor> interceptorProvider,
      Provider<Context> contextProvider) {
    return new HttpClientImpl_Factory(interceptorProvider, contextProvider);
  }

  /**
   * Builds directly from values the caller already holds, without consulting either provider.
   */
  public static HttpClientImpl newInstance(Interceptor interceptor, Context context) {
    return new HttpClientImpl(interceptor, context);
  }
}
