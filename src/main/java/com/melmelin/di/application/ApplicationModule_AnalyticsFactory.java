/*
 * Binds Analytics in the Dagger graph by taking an AnalyticsImpl from its provider and handing it
 * to the module's analytics method. Both get and the static analytics method go through the same
 * null-checked call.
 */
package com.melmelin.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory of ApplicationModule.analytics, in the form dagger-compiler gives it (the module is Kotlin, so the Java-only
 * dagger pass of this build does not make it).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationModule_AnalyticsFactory implements Factory<com.melmelin.common.analytics.Analytics> {
  private final ApplicationModule module;

  private final Provider<com.melmelin.common.analytics.AnalyticsImpl> analyticsImplProvider;

  public ApplicationModule_AnalyticsFactory(ApplicationModule module, Provider<com.melmelin.common.analytics.AnalyticsImpl> analyticsImplProvider) {
    this.module = module;
    this.analyticsImplProvider = analyticsImplProvider;
  }

  @Override
  public com.melmelin.common.analytics.Analytics get() {
    // Asks the provider again on each call and keeps nothing, so any reuse of the instance depends
    // on how that provider is scoped.
    return analytics(module, analyticsImplProvider.get());
  }

  public static ApplicationModule_AnalyticsFactory create(ApplicationModule module, Provider<com.melmelin.common.analytics.AnalyticsImpl> analyticsImplProvider) {
    return new ApplicationModule_AnalyticsFactory(module, analyticsImplProvider);
  }

  public static com.melmelin.common.analytics.Analytics analytics(ApplicationModule instance, com.melmelin.common.analytics.AnalyticsImpl analyticsImpl) {
    // Fails with NullPointerException if the module returns null, rather than passing null into
    // the graph.
    return Preconditions.checkNotNullFromProvides(instance.analytics(analyticsImpl));
  }
}
