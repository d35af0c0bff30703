/*
 * Declares the method a Hilt component calls to inject MoreReminderFragment's dependencies.
 */
package com.melmelin.feature.more.reminder;

public interface MoreReminderFragment_GeneratedInjector {
  void injectMoreReminderFragment(MoreReminderFragment moreReminderFragment);
}
