/*
 * Exposes the ShareSubscriptionViewModel key string as a Factory by delegating to
 * KeyModule.provide. Because the factory has no state, a single instance is kept in a nested
 * holder class. That holder is initialized lazily the first time create is called.
 */
package com.melmelin.feature.managesubscription.sharesubscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ShareSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShareSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call to create returns the same shared object.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The result is wrapped in a non-null check, which throws if provide ever yields null instead
    // of the key string.
    return Preconditions.checkNotNullFromProvides(ShareSubscriptionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    @SuppressWarnings("nullness:initialization.static.field.uninitialized")
    private static final ShareSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShareSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
