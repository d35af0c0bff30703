/*
 * Builds RetrofitClientImpl objects from three providers: an HttpClient, a Serializer and a String
 * used as the API URL. get() resolves them in that order and passes them to the constructor, so
 * each call produces a new client; any reuse has to come from whoever wraps this factory.
 */
package com.melmelin.base.network.repository;

import com.melmelin.base.network.HttpClient;
import com.melmelin.base.network.Serializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitClientImpl_Factory implements Factory<RetrofitClientImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<Serializer> serializerProvider;

  private final Provider<String> apiUrlProvider;

  public RetrofitClientImpl_Factory(Provider<HttpClient> httpClientProvider,
      Provider<Serializer> serializerProvider, Provider<String> apiUrlProvider) {
    this.httpClientProvider = httpClientProvider;
    this.serializerProvider = serializerProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public RetrofitClientImpl get() {
    return newInstance(httpClientProvider.get(), serializerProvider.get(), apiUrlProvider.get());
  }

  public static RetrofitClientImpl_Factory create(Provider<HttpClient> httpClientProvider,
      Provider<Serializer> serializerProvider, Provider<String> apiUrlProvider) {
    return new RetrofitClientImpl_Factory(httpClientProvider, serializerProvider, apiUrlProvider);
  }

  /**
   * Positional order matches RetrofitClientImpl's constructor: client, serializer, then URL
   * string.
   */
  public static RetrofitClientImpl newInstance(HttpClient httpClient, Serializer serializer,
      String apiUrl) {
    return new RetrofitClientImpl(httpClient, serializer, apiUrl);
  }
}
