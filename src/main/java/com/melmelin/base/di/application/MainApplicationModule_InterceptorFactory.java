/*
 * Supplies the Interceptor binding by asking its provider for an InterceptorImpl and letting
 * MainApplicationModule.interceptor turn it into the Interceptor that is handed out.
 */
package com.melmelin.base.di.application;

import com.melmelin.base.network.Interceptor;
import com.melmelin.base.network.InterceptorImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class MainApplicationModule_InterceptorFactory implements Factory<Interceptor> {
  private final MainApplicationModule module;

  private final Provider<InterceptorImpl> interceptorProvider;

  public MainApplicationModule_InterceptorFactory(MainApplicationModule module, Provider<InterceptorImpl> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public Interceptor get() {
    // Nothing is cached here: two get() calls make two provider requests and two module calls.
    return interceptor(module, interceptorProvider.get());
  }

  public static MainApplicationModule_InterceptorFactory create(MainApplicationModule module, Provider<InterceptorImpl> interceptorProvider) {
    return new MainApplicationModule_InterceptorFactory(module, interceptorProvider);
  }

  /**
   * A null returned by the module fails with a NullPointerException.
   */
  public static Interceptor interceptor(MainApplicationModule instance, InterceptorImpl interceptor) {
    return Preconditions.checkNotNullFromProvides(instance.interceptor(interceptor));
  }
}
