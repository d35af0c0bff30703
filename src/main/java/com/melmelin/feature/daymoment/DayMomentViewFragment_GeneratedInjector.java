/*
 * Declares the one method through which a component injects a DayMomentViewFragment's fields.
 */
package com.melmelin.feature.daymoment;

public interface DayMomentViewFragment_GeneratedInjector {
  void injectDayMomentViewFragment(DayMomentViewFragment dayMomentViewFragment);
}
