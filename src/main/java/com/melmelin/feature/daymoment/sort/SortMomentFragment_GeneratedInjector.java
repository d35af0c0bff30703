/*
 * Declares the hook through which a SortMomentFragment receives its injected members.
 */
package com.melmelin.feature.daymoment.sort;

public interface SortMomentFragment_GeneratedInjector {
  void injectSortMomentFragment(SortMomentFragment fragment);
}
