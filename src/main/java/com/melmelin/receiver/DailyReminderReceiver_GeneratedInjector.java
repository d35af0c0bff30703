/*
 * Declares the entry point through which a component injects a DailyReminderReceiver.
 */
package com.melmelin.receiver;

public interface DailyReminderReceiver_GeneratedInjector {
  void injectDailyReminderReceiver(DailyReminderReceiver dailyReminderReceiver);
}
