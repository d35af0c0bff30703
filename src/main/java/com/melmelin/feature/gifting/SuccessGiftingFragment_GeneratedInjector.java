/*
 * Declares the single method through which a component injects a SuccessGiftingFragment.
 */
package com.melmelin.feature.gifting;

public interface SuccessGiftingFragment_GeneratedInjector {
  void injectSuccessGiftingFragment(SuccessGiftingFragment fragment);
}
