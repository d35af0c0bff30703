/*
 * Supplies the HttpClient binding: each get() takes an HttpClientImpl from its provider and passes
 * it through MainApplicationModule.httpClient, whose result is returned as the interface type.
 */
package com.melmelin.base.di.application;

import com.melmelin.base.network.HttpClient;
import com.melmelin.base.network.HttpClientImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class MainApplicationModule_HttpClientFactory implements Factory<HttpClient> {
  private final MainApplicationModule module;

  private final Provider<HttpClientImpl> httpClientProvider;

  public MainApplicationModule_HttpClientFactory(MainApplicationModule module, Provider<HttpClientImpl> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public HttpClient get() {
    // The provider is asked on every call, so whether callers share one HttpClientImpl depends on
    // how that provider is scoped, not on this class.
    return httpClient(module, httpClientProvider.get());
  }

  public static MainApplicationModule_HttpClientFactory create(MainApplicationModule module, Provider<HttpClientImpl> httpClientProvider) {
    return new MainApplicationModule_HttpClientFactory(module, httpClientProvider);
  }

  public static HttpClient httpClient(MainApplicationModule instance, HttpClientImpl httpClient) {
    return Preconditions.checkNotNullFromProvides(instance.httpClient(httpClient));
  }
}
