/*
 * Builds SubscriptionSharedViewModel objects for Dagger. get reads a SavedStateHandle from the
 * stored provider and passes it to newInstance, which calls the constructor. The static create
 * wraps a provider into a factory, and newInstance serves callers that already hold a
 * SavedStateHandle.
 */
package com.melmelin.feature.managesubscription.subscriptionshared;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionSharedViewModel_Factory implements Factory<SubscriptionSharedViewModel> {
  private final Provider<SavedStateHandle> savedStateProvider;

  public SubscriptionSharedViewModel_Factory(Provider<SavedStateHandle> savedStateProvider) {
    this.savedStateProvider = savedStateProvider;
  }

  @Override
  public SubscriptionSharedViewModel get() {
    // Nothing is cached here, and the provider is read again on each call.
    return newInstance(savedStateProvider.get());
  }

  public static SubscriptionSharedViewModel_Factory create(
      Provider<SavedStateHandle> savedStateProvider) {
    return new SubscriptionSharedViewModel_Factory(savedStateProvider);
  }

  public static SubscriptionSharedViewModel newInstance(SavedStateHandle savedState) {
    return new SubscriptionSharedViewModel(savedState);
  }
}
