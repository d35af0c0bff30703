/*
 * Declares the one method through which a component injects a ChooseMediaFragment's fields.
 */
package com.melmelin.feature.choosemedia;

public interface ChooseMediaFragment_GeneratedInjector {
  void injectChooseMediaFragment(ChooseMediaFragment chooseMediaFragment);
}
