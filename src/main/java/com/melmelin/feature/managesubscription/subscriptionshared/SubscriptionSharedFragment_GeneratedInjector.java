/*
 * Declares the one method a Hilt component implements to inject SubscriptionSharedFragment.
 */
package com.melmelin.feature.managesubscription.subscriptionshared;

public interface SubscriptionSharedFragment_GeneratedInjector {
  void injectSubscriptionSharedFragment(SubscriptionSharedFragment subscriptionSharedFragment);
}
