/*
 * Declares the one method a component implements to inject a MoreInfoFragment.
 */
package com.melmelin.feature.modals.moreinfo;

public interface MoreInfoFragment_GeneratedInjector {
  void injectMoreInfoFragment(MoreInfoFragment moreInfoFragment);
}
