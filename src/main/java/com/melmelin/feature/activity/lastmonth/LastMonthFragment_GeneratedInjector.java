/*
 * Component entry point through which a LastMonthFragment receives its field injections.
 */
package com.melmelin.feature.activity.lastmonth;

public interface LastMonthFragment_GeneratedInjector {
  void injectLastMonthFragment(LastMonthFragment lastMonthFragment);
}
