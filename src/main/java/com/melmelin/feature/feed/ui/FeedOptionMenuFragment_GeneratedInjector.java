/*
 * Declares the hook through which a Hilt component injects a FeedOptionMenuFragment.
 */
package com.melmelin.feature.feed.ui;

public interface FeedOptionMenuFragment_GeneratedInjector {
  void injectFeedOptionMenuFragment(FeedOptionMenuFragment feedOptionMenuFragment);
}
