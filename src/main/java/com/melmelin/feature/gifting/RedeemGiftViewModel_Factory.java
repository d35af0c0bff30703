/*
 * Builds RedeemGiftViewModel instances for Dagger from a GiftingRepository provider. get resolves
 * the repository only when called and passes it to newInstance, so each get yields a new view
 * model, while create and the constructor merely keep the provider.
 */
package com.melmelin.feature.gifting;

import com.melmelin.domain.repository.GiftingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedeemGiftViewModel_Factory implements Factory<RedeemGiftViewModel> {
  private final Provider<GiftingRepository> giftingRepositoryProvider;

  public RedeemGiftViewModel_Factory(Provider<GiftingRepository> giftingRepositoryProvider) {
    this.giftingRepositoryProvider = giftingRepositoryProvider;
  }

  @Override
  public RedeemGiftViewModel get() {
    // Resolving here rather than in the constructor means a broken repository binding fails on the
    // first get.
    return newInstance(giftingRepositoryProvider.get());
  }

  public static RedeemGiftViewModel_Factory create(
      Provider<GiftingRepository> giftingRepositoryProvider) {
    return new RedeemGiftViewModel_Factory(giftingRepositoryProvider);
  }

  /**
   * Static so a caller holding a repository can build the view model without any provider.
   */
  public static RedeemGiftViewModel newInstance(GiftingRepository giftingRepository) {
    return new RedeemGiftViewModel(giftingRepository);
  }
}
