/*
 * Yields a RetrofitClient by taking a RetrofitClientImpl from the held provider and passing it
 * through the module's retrofit method, which decides what requesters of RetrofitClient receive.
 */
package com.melmelin.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory of ApplicationModule.retrofit, in the form dagger-compiler gives it (the module is Kotlin, so the Java-only
 * dagger pass of this build does not make it).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationModule_RetrofitFactory implements Factory<com.melmelin.data.network.retrofit.RetrofitClient> {
  private final ApplicationModule module;

  // Asked for the implementation only when get() runs, never at construction.
  private final Provider<com.melmelin.data.network.retrofit.RetrofitClientImpl> retrofitClientImplProvider;

  public ApplicationModule_RetrofitFactory(ApplicationModule module, Provider<com.melmelin.data.network.retrofit.RetrofitClientImpl> retrofitClientImplProvider) {
    this.module = module;
    this.retrofitClientImplProvider = retrofitClientImplProvider;
  }

  @Override
  public com.melmelin.data.network.retrofit.RetrofitClient get() {
    // No result is cached; each call gets a fresh value from the provider and calls the module
    // again.
    return retrofit(module, retrofitClientImplProvider.get());
  }

  public static ApplicationModule_RetrofitFactory create(ApplicationModule module, Provider<com.melmelin.data.network.retrofit.RetrofitClientImpl> retrofitClientImplProvider) {
    return new ApplicationModule_RetrofitFactory(module, retrofitClientImplProvider);
  }

  // Lets callers that already hold a RetrofitClientImpl skip the provider; a null return becomes a
  // NullPointerException.
  public static com.melmelin.data.network.retrofit.RetrofitClient retrofit(ApplicationModule instance, com.melmelin.data.network.retrofit.RetrofitClientImpl retrofitClientImpl) {
    return Preconditions.checkNotNullFromProvides(instance.retrofit(retrofitClientImpl));
  }
}
