/*
 * Declares the hook through which a DayMomentDateFragment receives its injected members.
 */
package com.melmelin.feature.daymoment.date;

public interface DayMomentDateFragment_GeneratedInjector {
  void injectDayMomentDateFragment(DayMomentDateFragment fragment);
}
