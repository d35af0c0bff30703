/*
 * Declares the single method through which a component injects a RedeemGiftFragment.
 */
package com.melmelin.feature.gifting;

public interface RedeemGiftFragment_GeneratedInjector {
  void injectRedeemGiftFragment(RedeemGiftFragment fragment);
}
