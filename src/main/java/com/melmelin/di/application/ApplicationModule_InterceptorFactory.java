/*
 * Turns an InterceptorImpl taken from its provider into the Interceptor binding through the
 * module's interceptor method, and checks the result for null. The module and provider are fixed
 * at construction, so each get only asks the provider again and repeats that call.
 */
package com.melmelin.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory of ApplicationModule.interceptor, in the form dagger-compiler gives it (the module is Kotlin, so the Java-only
 * dagger pass of this build does not make it).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationModule_InterceptorFactory implements Factory<com.melmelin.data.network.interceptor.Interceptor> {
  private final ApplicationModule module;

  private final Provider<com.melmelin.data.network.interceptor.InterceptorImpl> interceptorImplProvider;

  // Neither argument is checked here, so a null module or provider surfaces only when get runs.
  public ApplicationModule_InterceptorFactory(ApplicationModule module, Provider<com.melmelin.data.network.interceptor.InterceptorImpl> interceptorImplProvider) {
    this.module = module;
    this.interceptorImplProvider = interceptorImplProvider;
  }

  @Override
  public com.melmelin.data.network.interceptor.Interceptor get() {
    return interceptor(module, interceptorImplProvider.get());
  }

  public static ApplicationModule_InterceptorFactory create(ApplicationModule module, Provider<com.melmelin.data.network.interceptor.InterceptorImpl> interceptorImplProvider) {
    return new ApplicationModule_InterceptorFactory(module, interceptorImplProvider);
  }

  public static com.melmelin.data.network.interceptor.Interceptor interceptor(ApplicationModule instance, com.melmelin.data.network.interceptor.InterceptorImpl interceptorImpl) {
    // Throws NullPointerException if the module returns null, so no null Interceptor leaves this
    // factory.
    return Preconditions.checkNotNullFromProvides(instance.interceptor(interceptorImpl));
  }
}
