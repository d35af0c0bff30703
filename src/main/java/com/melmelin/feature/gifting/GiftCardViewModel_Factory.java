/*
 * Builds GiftCardViewModel instances for Dagger from a SubscriptionRepository provider. get
 * resolves the repository at call time and hands it to newInstance, so every get call returns a
 * new view model, while create and the constructor only store the provider.
 */
package com.melmelin.feature.gifting;

import com.melmelin.domain.repository.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftCardViewModel_Factory implements Factory<GiftCardViewModel> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public GiftCardViewModel_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public GiftCardViewModel get() {
    // The repository is resolved here rather than at construction, so a failing repository binding
    // shows up on the first get.
    return newInstance(subscriptionRepositoryProvider.get());
  }

  public static GiftCardViewModel_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new GiftCardViewModel_Factory(subscriptionRepositoryProvider);
  }

  /**
   * Static so code that already holds a repository can build the view model without any provider.
   */
  public static GiftCardViewModel newInstance(SubscriptionRepository subscriptionRepository) {
    return new GiftCardViewModel(subscriptionRepository);
  }
}
