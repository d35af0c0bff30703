/*
 * Declares the one method through which a JournalSettingsFragment instance receives its injected
 * dependencies.
 */
package com.melmelin.feature.more.journal;

public interface JournalSettingsFragment_GeneratedInjector {
  void injectJournalSettingsFragment(JournalSettingsFragment journalSettingsFragment);
}
