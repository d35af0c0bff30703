/*
 * Component entry point through which an ActivityFragment receives its field injections.
 */
package com.melmelin.feature.activity;

public interface ActivityFragment_GeneratedInjector {
  void injectActivityFragment(ActivityFragment activityFragment);
}
