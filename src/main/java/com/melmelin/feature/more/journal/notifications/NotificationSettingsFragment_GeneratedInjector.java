/*
 * Declares the method a Hilt component calls to inject NotificationSettingsFragment's
 * dependencies.
 */
package com.melmelin.feature.more.journal.notifications;

public interface NotificationSettingsFragment_GeneratedInjector {
  void injectNotificationSettingsFragment(
      NotificationSettingsFragment notificationSettingsFragment);
}
