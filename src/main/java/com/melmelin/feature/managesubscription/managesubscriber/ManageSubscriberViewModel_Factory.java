/*
 * Builds ManageSubscriberViewModel objects from two stored providers, a SavedStateHandle and a
 * subscription repository. get asks both providers for values and passes them to newInstance,
 * which calls the view model's constructor. create offers the same setup as the constructor.
 */
package com.melmelin.feature.managesubscription.managesubscriber;

import androidx.lifecycle.SavedStateHandle;

import com.melmelin.domain.repository.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageSubscriberViewModel_Factory implements Factory<ManageSubscriberViewModel> {
  private final Provider<SavedStateHandle> savedStateProvider;

  private final Provider<SubscriptionRepository> repositoryProvider;

  public ManageSubscriberViewModel_Factory(Provider<SavedStateHandle> savedStateProvider,
      Provider<SubscriptionRepository> repositoryProvider) {
    this.savedStateProvider = savedStateProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ManageSubscriberViewModel get() {
    // A new view model is built on each call, with saved state first and the repository second, as
    // the constructor expects.
    return newInstance(savedStateProvider.get(), repositoryProvider.get());
  }

  public static ManageSubscriberViewModel_Factory create(
      Provider<SavedStateHandle> savedStateProvider,
      Provider<SubscriptionRepository> repositoryProvider) {
    return new ManageSubscriberViewModel_Factory(savedStateProvider, repositoryProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the view model without providers.
   */
  public static ManageSubscriberViewModel newInstance(SavedStateHandle savedState,
      SubscriptionRepository repository) {
    return new ManageSubscriberViewModel(savedState, repository);
  }
}
