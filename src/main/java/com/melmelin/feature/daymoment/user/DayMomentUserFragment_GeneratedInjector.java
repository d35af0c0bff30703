/*
 * Declares the one hook through which Hilt fills a DayMomentUserFragment's injected members.
 */
package com.melmelin.feature.daymoment.user;

public interface DayMomentUserFragment_GeneratedInjector {
  void injectDayMomentUserFragment(DayMomentUserFragment dayMomentUserFragment);
}
