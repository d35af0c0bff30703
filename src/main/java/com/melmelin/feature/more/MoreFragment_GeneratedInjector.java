/*
 * Declares the one method a component implements to inject a MoreFragment.
 */
package com.melmelin.feature.more;

public interface MoreFragment_GeneratedInjector {
  void injectMoreFragment(MoreFragment moreFragment);
}
