/*
 * Supplies a RetrofitClient by handing a RetrofitClientImpl from its provider to the module's
 * retrofit method, so code asking for the interface gets whatever that method returns. The
 * constructor and create only store the module and the provider. Nothing is built before get is
 * called.
 */
package com.melmelin.base.di.application;

import com.melmelin.base.network.repository.RetrofitClient;
import com.melmelin.base.network.repository.RetrofitClientImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class MainApplicationModule_RetrofitFactory implements Factory<RetrofitClient> {
  private final MainApplicationModule module;

  private final Provider<RetrofitClientImpl> retrofitProvider;

  public MainApplicationModule_RetrofitFactory(MainApplicationModule module, Provider<RetrofitClientImpl> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitClient get() {
    // The provider is asked again on every get, so whether callers share one client depends on
    // that provider's scope.
    return retrofit(module, retrofitProvider.get());
  }

  public static MainApplicationModule_RetrofitFactory create(MainApplicationModule module, Provider<RetrofitClientImpl> retrofitProvider) {
    return new MainApplicationModule_RetrofitFactory(module, retrofitProvider);
  }

  public static RetrofitClient retrofit(MainApplicationModule instance, RetrofitClientImpl retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.retrofit(retrofit));
  }
}
