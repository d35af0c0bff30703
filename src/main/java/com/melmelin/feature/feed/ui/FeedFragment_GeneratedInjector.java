/*
 * Declares the hook through which a Hilt component injects a FeedFragment.
 */
package com.melmelin.feature.feed.ui;

public interface FeedFragment_GeneratedInjector {
  void injectFeedFragment(FeedFragment feedFragment);
}
