/*
 * Declares the single method a component implements to fill CalendarFragment's injected fields.
 */
package com.melmelin.feature.memory.calendar;

public interface CalendarFragment_GeneratedInjector {
  void injectCalendarFragment(CalendarFragment calendarFragment);
}
