/*
 * Supplies HttpClient to the Dagger graph by taking an HttpClientImpl from its provider and
 * passing it through the module's httpClient method. create builds a factory for wiring the graph,
 * and get resolves one value. The static httpClient lets callers that already hold both objects
 * skip the provider.
 */
package com.melmelin.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory of ApplicationModule.httpClient, in the form dagger-compiler gives it (the module is Kotlin, so the Java-only
 * dagger pass of this build does not make it).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationModule_HttpClientFactory implements Factory<com.melmelin.data.network.http.HttpClient> {
  private final ApplicationModule module;

  // Queried on every get, because this factory holds no resolved client of its own.
  private final Provider<com.melmelin.data.network.http.HttpClientImpl> httpClientImplProvider;

  public ApplicationModule_HttpClientFactory(ApplicationModule module, Provider<com.melmelin.data.network.http.HttpClientImpl> httpClientImplProvider) {
    this.module = module;
    this.httpClientImplProvider = httpClientImplProvider;
  }

  @Override
  public com.melmelin.data.network.http.HttpClient get() {
    return httpClient(module, httpClientImplProvider.get());
  }

  public static ApplicationModule_HttpClientFactory create(ApplicationModule module, Provider<com.melmelin.data.network.http.HttpClientImpl> httpClientImplProvider) {
    return new ApplicationModule_HttpClientFactory(module, httpClientImplProvider);
  }

  public static com.melmelin.data.network.http.HttpClient httpClient(ApplicationModule instance, com.melmelin.data.network.http.HttpClientImpl httpClientImpl) {
    // A null from the module stops here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.httpClient(httpClientImpl));
  }
}
