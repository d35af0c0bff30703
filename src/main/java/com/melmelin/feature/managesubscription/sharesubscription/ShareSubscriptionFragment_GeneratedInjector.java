/*
 * Declares the single method through which a ShareSubscriptionFragment instance receives its
 * injected members.
 */
package com.melmelin.feature.managesubscription.sharesubscription;

public interface ShareSubscriptionFragment_GeneratedInjector {
  void injectShareSubscriptionFragment(ShareSubscriptionFragment shareSubscriptionFragment);
}
