/*
 * Produces NotificationUtils values by pulling a Context from the held provider on each request
 * and passing it to the module's provideNotificationUtils, with a null check on the way out.
 */
package com.melmelin.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory of ApplicationModule.provideNotificationUtils, in the form dagger-compiler gives it (the module is Kotlin, so the Java-only
 * dagger pass of this build does not make it).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationModule_ProvideNotificationUtilsFactory implements Factory<com.melmelin.util.NotificationUtils> {
  private final ApplicationModule module;

  // Read lazily inside get(), never in the constructor, so the Context binding need not be ready
  // when the factory is built.
  private final Provider<android.content.Context> contextProvider;

  public ApplicationModule_ProvideNotificationUtilsFactory(ApplicationModule module, Provider<android.content.Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public com.melmelin.util.NotificationUtils get() {
    // No instance is cached here; every call runs the module method again with a freshly requested
    // Context.
    return provideNotificationUtils(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideNotificationUtilsFactory create(ApplicationModule module, Provider<android.content.Context> contextProvider) {
    return new ApplicationModule_ProvideNotificationUtilsFactory(module, contextProvider);
  }

  public static com.melmelin.util.NotificationUtils provideNotificationUtils(ApplicationModule instance, android.content.Context context) {
    // Fails with a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationUtils(context));
  }
}
