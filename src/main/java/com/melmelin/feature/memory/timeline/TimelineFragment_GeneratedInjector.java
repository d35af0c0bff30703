/*
 * Declares the one method a component implements to inject a TimelineFragment.
 */
package com.melmelin.feature.memory.timeline;

public interface TimelineFragment_GeneratedInjector {
  void injectTimelineFragment(TimelineFragment timelineFragment);
}
