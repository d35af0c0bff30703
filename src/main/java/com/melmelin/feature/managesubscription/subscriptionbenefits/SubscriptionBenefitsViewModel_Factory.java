/*
 * Builds SubscriptionBenefitsViewModel objects for Dagger. The instance method get pulls a
 * Serializer and a SavedStateHandle from the two stored providers and passes them to newInstance,
 * which calls the constructor directly. The component wires providers in through the static
 * create, while newInstance serves callers that already hold both values.
 */
package com.melmelin.feature.managesubscription.subscriptionbenefits;

import androidx.lifecycle.SavedStateHandle;

import com.melmelin.data.network.serializer.Serializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionBenefitsViewModel_Factory implements Factory<SubscriptionBenefitsViewModel> {
  private final Provider<Serializer> serializerProvider;

  private final Provider<SavedStateHandle> savedStateProvider;

  public SubscriptionBenefitsViewModel_Factory(Provider<Serializer> serializerProvider,
      Provider<SavedStateHandle> savedStateProvider) {
    this.serializerProvider = serializerProvider;
    this.savedStateProvider = savedStateProvider;
  }

  @Override
  public SubscriptionBenefitsViewModel get() {
    // Providers are read in constructor-argument order on every call, and this factory caches
    // nothing between calls.
    return newInstance(serializerProvider.get(), savedStateProvider.get());
  }

  public static SubscriptionBenefitsViewModel_Factory create(
      Provider<Serializer> serializerProvider, Provider<SavedStateHandle> savedStateProvider) {
    return new SubscriptionBenefitsViewModel_Factory(serializerProvider, savedStateProvider);
  }

  public static SubscriptionBenefitsViewModel newInstance(Serializer serializer,
      SavedStateHandle savedState) {
    return new SubscriptionBenefitsViewModel(serializer, savedState);
  }
}
