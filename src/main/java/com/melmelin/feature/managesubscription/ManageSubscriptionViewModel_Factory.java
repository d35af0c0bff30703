/*
 * Builds ManageSubscriptionViewModel objects from three stored providers: a subscription
 * repository, a user repository and a SavedStateHandle. The constructor or the static create
 * stores the providers. Each get call asks every provider for a value and passes the three values
 * to newInstance, which calls the view model's constructor.
 */
package com.melmelin.feature.managesubscription;

import androidx.lifecycle.SavedStateHandle;

import com.melmelin.domain.repository.SubscriptionRepository;
import com.melmelin.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageSubscriptionViewModel_Factory implements Factory<ManageSubscriptionViewModel> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateProvider;

  public ManageSubscriptionViewModel_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<SavedStateHandle> savedStateProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.savedStateProvider = savedStateProvider;
  }

  @Override
  public ManageSubscriptionViewModel get() {
    // Every call builds a new view model, and nothing is cached between calls. The arguments
    // follow the constructor's order: subscription repository, user repository, then saved state.
    return newInstance(subscriptionRepositoryProvider.get(), userRepositoryProvider.get(), savedStateProvider.get());
  }

  /**
   * Static shortcut that lets callers obtain a factory without writing new.
   */
  public static ManageSubscriptionViewModel_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<SavedStateHandle> savedStateProvider) {
    return new ManageSubscriptionViewModel_Factory(subscriptionRepositoryProvider, userRepositoryProvider, savedStateProvider);
  }

  /**
   * Direct construction path that bypasses the providers, for callers that already hold all three
   * objects.
   */
  public static ManageSubscriptionViewModel newInstance(
      SubscriptionRepository subscriptionRepository, UserRepository userRepository,
      SavedStateHandle savedState) {
    return new ManageSubscriptionViewModel(subscriptionRepository, userRepository, savedState);
  }
}
