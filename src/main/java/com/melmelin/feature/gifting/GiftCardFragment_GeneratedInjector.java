/*
 * Declares the single method through which a component injects a GiftCardFragment.
 */
package com.melmelin.feature.gifting;

public interface GiftCardFragment_GeneratedInjector {
  void injectGiftCardFragment(GiftCardFragment fragment);
}
