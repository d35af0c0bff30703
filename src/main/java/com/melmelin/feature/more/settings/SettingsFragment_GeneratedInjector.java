/*
 * Declares a single injection entry point that takes a SettingsFragment instance.
 */
package com.melmelin.feature.more.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
