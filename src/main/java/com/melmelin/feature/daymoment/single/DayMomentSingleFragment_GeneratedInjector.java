/*
 * Declares the hook through which a DayMomentSingleFragment receives its injected members.
 */
package com.melmelin.feature.daymoment.single;

public interface DayMomentSingleFragment_GeneratedInjector {
  void injectDayMomentSingleFragment(DayMomentSingleFragment fragment);
}
