/*
 * Component entry point through which an ActivityFiltersFragment receives its field injections.
 */
package com.melmelin.feature.activity.filters;

public interface ActivityFiltersFragment_GeneratedInjector {
  void injectActivityFiltersFragment(ActivityFiltersFragment activityFiltersFragment);
}
