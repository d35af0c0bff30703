/*
 * Declares the one method a Hilt component implements to inject SubscriptionBenefitsFragment.
 */
package com.melmelin.feature.managesubscription.subscriptionbenefits;

public interface SubscriptionBenefitsFragment_GeneratedInjector {
  void injectSubscriptionBenefitsFragment(SubscriptionBenefitsFragment subscriptionBenefitsFragment);
}
